/*
 * Shows the user's prescriptions in five tabs, each an ExpressListPage built with its tab index 0
 * to 4, and reloads chosen tabs when EventBus events tagged for this activity arrive. The current
 * tab is refreshed on every resume and on every selection through onPageChange. The bar's right
 * text opens the address list.
 */
package mroom.ui.activity.drugs;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lorrizo.ui.activity.address.AddrActivity;

import app.base.ActionBarBaseActivity;
import app.registration.event.CodeEvent;
import app.registration.event.SelectEvent;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import express.list.ExpressListPage;
import app.ui.base2.BasePage;
import ui.adapter.TitledPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的处方
 */
public class DrugPresActivity extends ActionBarBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TitledPagerAdapter pagerAdapter;

    /**
     * Index of the tab last selected; it starts at 0, so the first resume refreshes 全部, and a
     * value of -1 would skip the resume refresh.
     */
    private int currentPage;

    /**
     * 标题
     */
    private ArrayList<String> buildTitles() {
        // Titles must stay in the same order and count as buildPages, since both lists are passed
        // side by side to TitledPagerAdapter.
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待处理");
        titleList.add("待收货");
        titleList.add("待自取");
        titleList.add("已完成");
        return titleList;
    }


    /**
     * 创建页面
     */
    private ArrayList<BasePage> buildPages() {
        ArrayList<BasePage> pageList = new ArrayList<BasePage>();
        // The int is the tab index, matching the title at the same position: 0 is 全部 and 4 is 已完成.
        pageList.add(new ExpressListPage(this, 0));
        pageList.add(new ExpressListPage(this, 1));
        pageList.add(new ExpressListPage(this, 2));
        pageList.add(new ExpressListPage(this, 3));
        pageList.add(new ExpressListPage(this, 4));
        return pageList;
    }

    private void selectPage(int position) {
        currentPage = position;
        // Only the newly selected page is notified.
        pagerAdapter.pages.get(position).onPageChange(position);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pres);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "我的处方");
        setBarText(2, -13261057, "收货地址");

        // 导航设置
        viewPager = (ViewPager) findViewById(IdRes.view_pager);
        tabLayout = (TabLayout) findViewById(IdRes.view_pager_indicator);
        pagerAdapter = new TitledPagerAdapter(buildPages(), buildTitles());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes the TabLayout take its tabs and titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // 页面切换监听
        viewPager.addOnPageChangeListener(new PageChangeListener());

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Each page gets onDestroy after the activity's own teardown and unregistering.
        ArrayList<BasePage> pages = pagerAdapter.pages;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPage == -1) {
            return;
        }
        // Refreshes the visible tab each time the activity returns, e.g. after coming back from
        // AddrActivity.
        pagerAdapter.pages.get(currentPage)
                .onPageChange(currentPage);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Only page selection matters; the scroll callbacks do nothing.
         */
        @Override
        public void onPageScrolled(int position, float offset, int offsetPix) {
        }

        @Override
        public void onPageScrollStateChanged(int scrollState) {
        }

        @Override
        public void onPageSelected(int position) {
            selectPage(position);
        }
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AddrActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if (!event.toCompareTag(DrugPresActivity.class.getName())) {
            return;
        }
        // Only index 2 triggers a reload, of tabs 0 to 3 (全部, 待处理, 待收货, 待自取); 已完成 is left as is.
        if (event.index != 2) {
            return;
        }
        pagerAdapter.pages.get(0).loadData();
        pagerAdapter.pages.get(1).loadData();
        pagerAdapter.pages.get(2).loadData();
        pagerAdapter.pages.get(3).loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CodeEvent event) {
        if (!event.toCompareTag(DrugPresActivity.class.getName())) {
            return;
        }
        switch (event.code) {
            // Code 1 reloads 全部, 待自取 and 已完成.
            case 1:
                pagerAdapter.pages.get(0).loadData();
                pagerAdapter.pages.get(3).loadData();
                pagerAdapter.pages.get(4).loadData();
                break;
            // Code 2 reloads 全部, 待收货 and 已完成.
            case 2:
                pagerAdapter.pages.get(0).loadData();
                pagerAdapter.pages.get(2).loadData();
                pagerAdapter.pages.get(4).loadData();
                break;
            // Code 3 reloads 全部 and 已完成; any other code does nothing.
            case 3:
                pagerAdapter.pages.get(0).loadData();
                pagerAdapter.pages.get(4).loadData();
                break;
        }
    }
}
