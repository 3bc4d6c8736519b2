/*
 * Lists either rewards or supplementary payments for one order detail, where arg1 equal to "1"
 * selects rewards. onCreate reads the order detail id, type and source, sets the title and button
 * text, registers on EventBus and calls loadRewards, whose reply goes to RewardListResultListener.
 * The add button opens RewardActivity or RepayActivity, and any MessageEvent reloads the list,
 * including the one DeleteOrderCallback2 posts after a deletion.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.home.order.RewardListPresenter;
import consult.event.MessageEvent;
import app.nurse.adapter.RepayOrderAdapter;
import app.nurse.adapter.RewardAdapter;
import app.doc.ui.PatientListActivity;
import app.util.IntentUtil;
import dranodor.net.req.nurse2.GetRewardListReq;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.ui.activity.nurse.RepayActivity;
import dranodor.ui.activity.nurse.RewardActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardListActivity2 extends PatientListActivity {


    ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> orderCatches = new ArrayList<>();

    TextView emptyText;
    RecyclerView rewardList;
    RepayOrderAdapter orderAdapter;
    RewardAdapter rewardAdapter;
    ArrayList<RewardOrderRes> rewards = new ArrayList<>();
    String rewardType;//1 打赏，否则补缴
    private TextView nextButton;
    private TextView addText;
    private String orderDetailId;
    private String source;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list2);
        orderDetailId = getStringExtra("arg0");
        rewardType = getStringExtra("arg1");
        source = getStringExtra("arg2");
        setDarkBarStyle();
        showBackButton();
        // initViews must run first, because the title and button text set below need the views it
        // finds.
        initViews();
        if (TextUtils.equals("1", rewardType)) {
            titleText.setText("打赏");
            nextButton.setText("添加打赏");
        } else {
            titleText.setText("补缴");
            nextButton.setText("添加补缴");
        }
        setTransparentStatusBar(this);
        // Registered before the first load; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        loadRewards();
    }


    /**
     * Dereferences the current user's id, so a logged-in user is required. The loading dialog is
     * shown right after the request starts.
     */
    private void loadRewards() {
        RewardListPresenter rp = new RewardListPresenter(this);
        GetRewardListReq request = rp.getRequest();
        request.orderDetailId = orderDetailId;
        request.loginUserId = UserManager.getUser().id;
        rp.setListener(new RewardListResultListener(this));
        rp.execute();
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.tv_next) {
            // RewardActivity receives the order detail id, the source and "NURSE", while
            // RepayActivity receives the id and "666".
            if (TextUtils.equals("1", rewardType)) {
                IntentUtil.startActivity(RewardActivity.class, new String[]{orderDetailId + "", source, "NURSE"});
            } else {
                IntentUtil.startActivity(RepayActivity.class, new String[]{orderDetailId + "", "666"});
            }
        } else if (id == ViewIds.iv_left) {
            finish();
        } else if (id == ViewIds.tv_next) {
        }
    }

    /**
     * Any MessageEvent posted on the bus, from whatever screen, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent mp) {
        loadRewards();
    }


    private void initViews() {
        findViewById(ViewIds.iv_left).setOnClickListener(this);
        nextButton = findViewById(ViewIds.tv_next);
        nextButton.setOnClickListener(this);
        emptyText = findViewById(ViewIds.tv_none);
        addText = findViewById(ViewIds.tv_add);
        titleText = findViewById(ViewIds.tv_title);
        addText.setOnClickListener(this);
        rewardList = findViewById(ViewIds.rc_tips);
        rewardList.setLayoutManager(new NonScrollLayoutManager2(this, this));
    }
}
