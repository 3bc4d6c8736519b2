/*
 * Lists the service types for company "1". onCreate takes a SaveOrderReq from the "bean" extra or
 * creates an empty one, attaches a ServiceTypeAdapter over serviceTypes with
 * ServiceItemClickListener handling taps, and runs a ServiceListTask whose result goes to
 * ServiceListCallback2. The activity subscribes to EmptyEventOne on EventBus to close itself and
 * unregisters in onDestroy.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import module.support.worker.core.R;
import app.support.api.ServiceListTask;
import app.support.adapter.ServiceTypeAdapter;
import app.event.EmptyEventOne;

import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportWorkerMainActivity extends ActionBarBaseActivity {
    RecyclerView serviceList;
    ServiceTypeAdapter serviceAdapter;
    private ServiceListTask serviceTypeRequest;
    SaveOrderReq saveOrderReq;


    ArrayList<SupportServiceListRes.ServiceType> serviceTypes = new ArrayList<>();
    /**
     * Sent as the company filter with the service list request.
     */
    String companyId = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_worker_main);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "服务项目");
        saveOrderReq = (SaveOrderReq) getIntent().getSerializableExtra("bean");
        // Without an incoming order, the flow starts from a fresh SaveOrderReq.
        if (saveOrderReq == null) {
            saveOrderReq = new SaveOrderReq();
        }
        serviceList = (RecyclerView) findViewById(R.id.rc_data);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        serviceList.setLayoutManager(lm);
        EventBus.getDefault().register(this);

        if (serviceAdapter == null) {
            serviceAdapter = new ServiceTypeAdapter(serviceTypes, getResources(), this);
            serviceAdapter.setListener(new ServiceItemClickListener(this));
            serviceList.setAdapter(serviceAdapter);
        } else {
            serviceAdapter.notifyDataSetChanged();
        }
        if (serviceTypeRequest == null) {
            serviceTypeRequest = new ServiceListTask(this);
        }
        serviceTypeRequest.getRequest().setCompanyId(companyId);
        serviceTypeRequest.setListener(new ServiceListCallback2(this));
        serviceTypeRequest.execute();
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posting EmptyEventOne closes this screen, and also SupportServiceDetailsActivity, which
     * subscribes the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EmptyEventOne emptyEvent) {
        finish();
    }

}
