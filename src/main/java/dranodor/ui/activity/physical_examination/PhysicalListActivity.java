/*
 * Lists the physical-examination reports for the mobile number and ID passed in as extras "arg0"
 * and "arg1", in a vertical RecyclerView. onCreate builds the request from the login user, the
 * push client id, the mobile number and the ID, shows a loading dialog and starts
 * ReportListLoader, whose result goes to PhysicalListCallback. Item clicks go to
 * ReportItemClickListener. The activity is registered on EventBus from onCreate until onDestroy
 * and closes itself on any MessageEvent2.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.ReportListLoader;
import app.physical.PhysicalExamListAdapter;
import consult.event.MessageEvent2;
import app.base.ActionBarBaseActivity;
import dranodor.net.req.physical_examination.PhysicalExaminationListReq;
import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhysicalListActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;
    View emptyView;
    private ReportListLoader reportListLoader;
    String mobile = ""; // 手机号码
    String idCard; // 身份证户号或身份证
    PhysicalExamListAdapter adapter;
    /**
     * This list is passed to the adapter when the adapter is built, before any data loads.
     */
    ArrayList<PhysicalExaminationListRes.PhysicalExaminationList> orderList = new ArrayList<>();

    /**
     * Any MessageEvent2 posted on the default bus finishes this screen, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "体检报告");
        mobile = getStringExtra("arg0");
        idCard = getStringExtra("arg1");
        EventBus.getDefault().register(this);// 注册eventbus
        recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
        emptyView = findViewById(ViewIds.rv_nurse_none);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhysicalExamListAdapter(orderList, getResources(), this);
        adapter.setOnItemClickListener(new ReportItemClickListener(this));
        recyclerView.setAdapter(adapter);
        if (reportListLoader == null) {
            reportListLoader = new ReportListLoader(this);
        }
        PhysicalExaminationListReq req = reportListLoader.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        // The device id is the push SDK's client id, sent together with the mobile number and the
        // ID.
        req.setDeviceId(PushManager.getInstance().getClientid(this));
        req.setMobile(mobile);
        req.setIdcard(idCard);
        reportListLoader.setListener(new PhysicalListCallback(this));
        showLoadingDialog();
        reportListLoader.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
