/*
 * Shows one shipment's details in two tabs, delivery information and prescription items. onCreate
 * builds both pages, then starts ExpressRouteTask with the patient's card value and the express
 * number from arg0 and shows a loading dialog. onEvent fills both pages from the reply on type
 * 1223, and on type 1224 it clears the delivery page and shows the failure view. The last reply is
 * kept in details so rebuilt pages can be filled right away.
 */
package mroom.ui.activity.express;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.ui.activity.address.AddrActivity;

import mroom.net.req.express.GetAllExpressRecordsReq;
import mroom.net.res.express.ExpressDetailsRes;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import room.R;
import app.express.ExpressRouteTask;

import express.detail.ExpressDetailPage;
import express.detail.ExpressDrugDetailPage;

/**
 * @description 快递详情页面
 */
public class ExpressActivityDetailsNew extends ActionBarBaseActivity {
    private ViewPager viewPager;
    private IllPatRes patient;
    private TitledPagerAdapter pagerAdapter;
    private ExpressDetailPage deliveryInfoPage;
    private ExpressDrugDetailPage prescriptionPage;
    /**
     * Holds the last successful reply; it stays null until onEvent handles type 1223.
     */
    private ExpressDetailsRes details;

    private ArrayList<String> getTabTitles(){
        ArrayList<String> list = new ArrayList<>();
        list.add("配送信息");
        list.add("处方详情");
        return list;
    }

    /**
     * Fills a page only once a reply has arrived. During onCreate details is still null, so both
     * pages start empty and are filled later by onEvent.
     */
    private ArrayList<BasePage> createPages(){
        ArrayList<BasePage> list = new ArrayList<>();
        deliveryInfoPage = new ExpressDetailPage(this,patient,"0");
        if(details!= null){
            deliveryInfoPage.showDetails(details);
        }
        list.add(deliveryInfoPage);
        prescriptionPage = new ExpressDrugDetailPage(this,patient,"1");
        if(details != null){
            prescriptionPage.showDrugs(details.itemlist);
        }
        list.add(prescriptionPage);
        return list;
    }

    @Override
    public void onEvent(int type, Object res, String message, String code) {
        dismissLoading();
        switch (type) {
            case 1223:
                hideLoading();
                // A null result on the success type leaves both pages as they were.
                if (res != null) {
                    details = (ExpressDetailsRes) res;
                    deliveryInfoPage.showDetails(details);
                    prescriptionPage.showDrugs(details.itemlist);
                }
                break;
            case 1224:
                // On failure the delivery page is given null details, while the prescription page
                // keeps whatever it showed before.
                deliveryInfoPage.showDetails((ExpressDetailsRes) null);
                loadingFailed();
                break;
        }
        super.onEvent(type, res, message, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_details_new);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "药品配送详情");
        TabLayout indicatorView = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Assigned before createPages runs on the next line, because both pages are built with
        // this patient.
        patient = (IllPatRes) getSerializableExtra("bean");
        pagerAdapter = new TitledPagerAdapter(createPages(), getTabTitles());
        viewPager.setAdapter(pagerAdapter);
        indicatorView.setupWithViewPager(viewPager);
        // 处理 Intent
        onNewIntent(getIntent());
        //快递单号
        String arg0 = getStringExtra("arg0");
        ExpressRouteTask expressDetailTask = new ExpressRouteTask(this);
        GetAllExpressRecordsReq req = expressDetailTask.getRequest();
        // The patient must be present in the "bean" extra; a null value here throws before any
        // request is sent.
        req.patientId = patient.getOptionKh();
        req.expressSn = arg0;
        // The reply comes back through onEvent as type 1223 or 1224.
        expressDetailTask.execute();
        showLoadingDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);

        String arg0 = getStringExtra("arg0");

    }


    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AddrActivity.class);
    }
}
