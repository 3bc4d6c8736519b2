/*
 * Lets the user rate each service of one order and submit the ratings. onCreate builds one rating
 * row per service passed in the intent, each starting at five stars, and binds the rows to a
 * JudgeAdapter. It then asks for the tag list, and JudgeTagsCallback attaches the tags to every
 * row and refreshes the adapter. Tapping next folds each row's chosen tags into its text and sends
 * the rows through JudgeSavePresenter, whose reply JudgeCallback handles. The activity stays
 * registered on EventBus from onCreate until onDestroy.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import dranodor.net.req.nurse2.AddJudgeReq;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.R;
import app.home.order.EvaluateTagListPresenter;
import app.home.order.JudgeSavePresenter;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter2.JudgeAdapter;
import app.util.Logger;

public class JudgeActivity2 extends PatientListActivity {

    private RecyclerView tipsView;

    private ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> serviceList;

    private String orderDetailId;

    /**
     * Package-private so JudgeTagsCallback can refresh it once the tags arrive.
     */
    JudgeAdapter adapter;


    /**
     * The same list object is handed to JudgeAdapter and changed in place by JudgeTagsCallback, so
     * rows keep the order of the services received.
     */
    public ArrayList<AddJudgeReq.AddJudgeObj> judgeList = new ArrayList<>();

    // Per row: the content as typed and the content after tags were merged in.
    private final Map<AddJudgeReq.AddJudgeObj, String[]> mergedContents = new IdentityHashMap<>();


    /**
     * Both click targets route to onClick, and the list uses a layout manager that cannot scroll
     * vertically.
     */
    private void initViews() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        this.tipsView = this.findViewById(R.id.rc_tips);
        tipsView.setLayoutManager(new NoScrollLayoutManager(this, this));

        adapter = new JudgeAdapter(judgeList, getResources(), this);
        tipsView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if (i == R.id.iv_left) {
            finish();
        } else if (i == R.id.tv_next) {

            Logger.logWithTag("dd11", new Gson().toJson(judgeList));

            for (int j = 0; j < judgeList.size(); j++) {
                AddJudgeReq.AddJudgeObj obj = judgeList.get(j);
                // IdentityHashMap looks rows up by reference, so a row is still found after its
                // content field is changed below.
                String[] prev = mergedContents.get(obj);
                // If the text is still exactly what the last submit produced, the typed text is
                // restored so tags are not prepended twice; an edited text is kept and merged
                // again as it is. Example: typed "good" with tags A,B first becomes "B,A,good",
                // and a retry restores "good" and again yields "B,A,good".
                if (prev != null && TextUtils.equals(obj.content, prev[1])) {
                    obj.content = prev[0];
                }
                String typed = obj.content;
                ArrayList<String> tagsChoosed = obj.tagsChoosed;
                if (tagsChoosed != null) {
                    String content = obj.content;
                    // Each tag is put in front of what is already there, so tags end up in reverse
                    // order: empty text with tags A,B becomes "A", then "B,A".
                    for (String ss : tagsChoosed) {
                        if (TextUtils.isEmpty(content)) {
                            content = ss;
                        } else {
                            content = ss + "," + content;
                        }
                    }
                    obj.content = content;
                    // Rows whose tagsChoosed is null keep their text and get no entry.
                    mergedContents.put(obj, new String[]{typed, content});
                    judgeList.set(j, obj);
                }
            }


            // showLoadingDialog runs after execute, and JudgeCallback dismisses it on success, on
            // a refused save and on error.
            JudgeSavePresenter presenter = new JudgeSavePresenter(this);
            AddJudgeReq req = presenter.getRequest();
            req.loginUserId = UserManager.getUser().id;
            req.orderDetailId = orderDetailId;
            req.serviceList = judgeList;
            Logger.logWithTag("dd ", new Gson().toJson(judgeList));
            Logger.logWithTag("req ", new Gson().toJson(req));

            presenter.setListener(new JudgeCallback(this));
            presenter.execute();
            showLoadingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_judge2);

        // A null serviceList leaves judgeList empty, so the page shows no rows and a submit sends
        // an empty service list.
        orderDetailId = getStringExtra("arg0");
        serviceList = (ArrayList<GetNurseOrderListRes.OrganizationServiceObj2>) getIntent()
                .getSerializableExtra("bean");


        this.setDarkBarStyle();
        this.showBackButton();

        if (serviceList != null)
            for (GetNurseOrderListRes.OrganizationServiceObj2 obj : serviceList) {
                AddJudgeReq.AddJudgeObj add = new AddJudgeReq.AddJudgeObj();
                add.serviceId = obj.serviceId;
                add.serviceName = obj.serviceName;
                add.star = "5";
                judgeList.add(add);
            }

        Logger.logWithTag("add 11 ", new Gson().toJson(judgeList));

        // Views, and with them the adapter, are built before the tag request starts, because
        // JudgeTagsCallback calls adapter.notifyDataSetChanged.
        this.initViews();
        this.setTransparentStatusBar(this);
        //注册
        EventBus.getDefault().register(this);


        //加载Tag
        EvaluateTagListPresenter tagListPresenter = new EvaluateTagListPresenter(this);
        tagListPresenter.setListener(new JudgeTagsCallback(this));
        tagListPresenter.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解注册
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PersonRes.PersonDetails> message) {

    }
}
