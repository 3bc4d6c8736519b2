/*
 * Lists the signed-in user's feedback entries and opens the submit screen from the right bar
 * button. loadAdvices reuses one AnswerListTask, sets the user id and attaches a fresh
 * AdviceListCallback, which appends results into adviceList and builds or refreshes the adapter.
 * The activity listens on the default EventBus for MessageEvent, which is posted after a
 * successful submission, and then clears and reloads the list.
 */
package dranodor.ui.activity.advice;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.advice.AdviceListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import consult.event.MessageEvent;
import app.ui.advice.AdviceAdapter;
import app.advice.AnswerListTask;

public class AdviceListActivity extends ActionBarBaseActivity {

    RecyclerView listView;
    View emptyView;

    AdviceAdapter adapter;


    private AnswerListTask adviceLoader;

    ArrayList<AdviceListRes.AdviceDetails> adviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"意见反馈");
        setBarText(2,"反馈");

        listView = ((RecyclerView) findViewById(ViewIds.rc_data));
        emptyView = findViewById(ViewIds.rv_nurse_none);

        loadAdvices();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs for every MessageEvent on the default bus. The list is cleared first because
     * AdviceListCallback appends with addAll; without the clear, each reload would duplicate the
     * entries already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent event){
        adviceList.clear();
        loadAdvices();
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(SubmitAdviceActivity.class);
    }
    private void loadAdvices() {
        if (adviceLoader == null) {
            adviceLoader = new AnswerListTask(this);
        }
        adviceLoader.getRequest().setLoginUserId(UserManager.getUser().id);
        adviceLoader.setListener(new AdviceListCallback(this));
        showLoading();
        adviceLoader.execute();
    }
}
