/*
 * Shows delivery orders in three tabs backed by a ViewPager and TabLayout: one order page, then
 * two record pages built with 1 and 2 and the patient taken from the "bean" extra. onCreate builds
 * the pages and then passes its own intent through onNewIntent, which reads arg0 as the tab to
 * open. Later intents take the same path, so a caller can jump to a tab, for example
 * ExpressPayActivity passing "1" after payment. The right bar action opens the address list, and
 * refreshReceivedPage lets holders of this activity reload the third tab.
 */
package mroom.ui.activity.express;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.ui.activity.address.AddrActivity;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import lib.tools.android.data.format.NumberUtil;
import room.R;

import express.detail.ExpressOrderPage;
import express.detail.ExpressRecordPage;

/**
 * @description 快递首页
 */
public class ExpressActivity extends ActionBarBaseActivity {

    private ViewPager viewPager;
    private IllPatRes patient;
    private TitledPagerAdapter pagerAdapter;

    /**
     * Titles line up with createPages by index: 0 pending payment, 1 in delivery, 2 received.
     */
    private ArrayList<String> getTabTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add("待支付");
        list.add("配送中");
        list.add("已收到");
        return list;
    }

    /**
     * Needs patient to be set first; onCreate assigns it before building the adapter.
     */
    private ArrayList<BasePage> createPages() {
        ArrayList<BasePage> list = new ArrayList<>();
        list.add(new ExpressOrderPage(this));
        list.add(new ExpressRecordPage(this, 1, patient));
        list.add(new ExpressRecordPage(this, 2, patient));
        return list;
    }

    /**
     * Index 2 is the "received" tab; pagerAdapter exists only after onCreate has run.
     */
    public void refreshReceivedPage() {
        pagerAdapter.pages.get(2).onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);

        patient = (IllPatRes) getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "药品配送");
        setBarText(2, -15615839, "收货地址");

        TabLayout indicatorView = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new TitledPagerAdapter(createPages(), getTabTitles());
        viewPager.setAdapter(pagerAdapter);
        // The onNewIntent call that follows uses viewPager, so it has to come after this setup.
        indicatorView.setupWithViewPager(viewPager);

        // 处理 Intent
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);

        //选中页签
        String arg0 = getStringExtra("arg0");
        // Parsed with 0 as the default. Example: "2" opens the received tab, while a missing or
        // non-numeric value gives 0 and leaves the current tab as it is.
        int i = NumberUtil.parseInt(arg0, 0);
        if(i==0) return;
        viewPager.setCurrentItem(i);
    }


    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AddrActivity.class);
    }
}
