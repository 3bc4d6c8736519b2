/*
 * Shows the logged-in user's care recipients and loads the list again whenever a NurseAddressEvent
 * is posted on the EventBus. One presenter is created lazily and reused. Each load sets the user
 * id, attaches a PatientListCallback and runs behind a loading dialog. The bar's right action
 * opens PatientDetailActivity without an extra, so that screen opens as a blank form. A second
 * presenter handles requests for a single patient.
 */
package com.elvitec.pat.msupportworker.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import com.lorleren.pat.R;
import app.support.api.PatientListPresenter;
import app.support.adapter.PatientListAdapter;

import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import java.util.ArrayList;

import modulebase.ui.event.NurseAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientListActivity extends ActionBarBaseActivity {

    ArrayList<PatientListRes.PatientDetails> patients = new ArrayList<PatientListRes.PatientDetails>();
    PatientListAdapter adapter;
    private PatientListPresenter listRequest;
    RecyclerView recyclerView;
    View emptyView;
    private PatientListPresenter serviceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "选择被护理人");
        setBarText(2, "添加");

        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        emptyView = findViewById(R.id.rv_nurse_none);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadPatients();

        // Events are received only between this register call and the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(PatientDetailActivity.class);
    }

    final void loadPatients() {
        if (listRequest == null) {
            listRequest = new PatientListPresenter(this);
        }
        listRequest.getRequest().setLoginUserId(UserManager.getUser().id);
        listRequest.setListener(new PatientListCallback(this));
        showLoadingDialog();
        listRequest.execute();
    }

    /**
     * Delivered on the main thread, so loadPatients can show its dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(NurseAddressEvent event) {
        loadPatients();
    }

    /**
     * Uses its own presenter, separate from listRequest, so the list request's settings stay as
     * they are. It sets the patient and user ids and calls deletePatient on the presenter before
     * execute, with PatientListRefreshCallback as listener.
     */
    public void loadServiceList(String id) {

        if (serviceRequest == null) {
            serviceRequest = new PatientListPresenter(this);
        }
        ServiceListReq req = serviceRequest.getRequest();
        req.setPatientId(id);
        req.setLoginUserId(UserManager.getUser().id);
        serviceRequest.deletePatient();
        serviceRequest.setListener(new PatientListRefreshCallback(this));
        serviceRequest.execute();
        showLoadingDialog();
    }
}
