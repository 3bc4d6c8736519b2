/*
 * Loads and lists care institutions. onCreate reads a SaveOrderReq passed under the "bean" extra
 * and copies its hospital and service-type ids into a ServiceTypeTask request. It runs that task
 * with InstitutionListCallback and shows a loading dialog. loadInstitutions then runs a second
 * request, a ServiceListTask, for one company id with ServiceListCallback. Both tasks are created
 * lazily and reused, so each call overwrites fields of the same request object before execute().
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.support.adapter.InstitutionAdapter;
import app.support.api.ServiceListTask;
import app.support.api.ServiceTypeTask;

import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.res.GetInstitutionListRes;

import java.util.ArrayList;

/**
 * 护工月嫂机构列表
 */
public class SupportInstitutionListActivity extends ActionBarBaseActivity {

    RecyclerView recyclerView;
    View emptyView;

    ArrayList<GetInstitutionListRes.InstitutionObj> institutions;
    InstitutionAdapter adapter;
    SaveOrderReq orderReq;

    private ServiceTypeTask serviceRequest;
    private ServiceListTask companyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_institution_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "\u62a4\u5de5\u6708\u5ac2\u673a\u6784\u5217\u8868");

        // The extra must be present and be a SaveOrderReq, because its carerHospitalId and
        // serviceTypeId are read a few lines below with no null check.
        orderReq=(SaveOrderReq)getIntent().getSerializableExtra("bean");
        recyclerView = findViewById(R.id.rc_data);
        emptyView = findViewById(R.id.rv_nurse_none);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Created only once, so a later run reuses the same request object whose fields are set
        // below.
        if(serviceRequest==null){
            serviceRequest=new ServiceTypeTask(this);
        }

        ServiceListReq serviceListReq=serviceRequest.getRequest();
        serviceListReq.setCarerHospitalId(orderReq.carerHospitalId);
        serviceListReq.setServiceTypeId(orderReq.serviceTypeId);

        serviceRequest.setListener(new InstitutionListCallback(this));
        serviceRequest.execute();
        this.showLoadingDialog();
    }

    /**
     * Stores the company id in the reused ServiceListTask request and hands the same id to
     * ServiceListCallback, then executes and shows the loading dialog.
     */
    void loadInstitutions(String companyId) {
        if(companyRequest==null){
            companyRequest=new ServiceListTask(this);
        }
        companyRequest.getRequest().setCompanyId(companyId);
        companyRequest.setListener(new ServiceListCallback(this,companyId));
        companyRequest.execute();
        this.showLoadingDialog();
    }

}
