/*
 * Prescription list screen with five tabs. Each tab is a RefreshListFragment created with its
 * index 0 to 4, in the same order as the titles from buildTabTitles. The ViewPager and TabLayout
 * are linked, so a tab change calls selectPage, which records the page and notifies it; onResume
 * notifies the recorded page again. CodeEvent and SelectEvent tagged for this class reload chosen
 * tabs, and the bar's right button opens the address list.
 */
package mroom.ui.activity.internet_drug;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lorrizo.ui.activity.address.AddrActivity;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration.event.CodeEvent;
import app.registration.event.SelectEvent;
import app.list.RefreshListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugPresActivityNew extends ActionBarBaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Index of the selected tab. It starts at 0, is set by selectPage and is read by onResume.
     */
    private int currentPage;

    private TitledPagerAdapter pagerAdapter;

    private ArrayList<String> buildTabTitles() {
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待处理");
        tabs.add("待收货");
        tabs.add("待自取");
        tabs.add("已完成");
        return tabs;
    }

    private ArrayList<BasePage> buildPages() {
        // Position i here must match title i in buildTabTitles, since the pager adapter takes both
        // lists and the event handlers reload pages by position.
        ArrayList<BasePage> list = new ArrayList<>();
        list.add(new RefreshListFragment(this, 0));
        list.add(new RefreshListFragment(this, 1));
        list.add(new RefreshListFragment(this, 2));
        list.add(new RefreshListFragment(this, 3));
        list.add(new RefreshListFragment(this, 4));
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drug_pres);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "我的处方");
        // Right-hand bar text, whose tap is handled by onRightClick.
        setBarText(2, 0xff1a9b89, "收货地址");

        viewPager = (ViewPager) findViewById(IdRes.view_pager);
        tabLayout = (TabLayout) findViewById(IdRes.view_pager_indicator);
        pagerAdapter = new TitledPagerAdapter(buildPages(), buildTabTitles());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new PageChangeListener());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Each page is destroyed through its own onDestroy after the activity's own teardown.
        ArrayList<BasePage> pages = pagerAdapter.pages;
        for (BasePage one : pages) {
            one.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPage == -1) {
            return;
        }
        // Each return to this screen asks the current page to refresh itself through onPageChange.
        pagerAdapter.pages.get(currentPage).onPageChange(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CodeEvent event) {
        if (!event.toCompareTag(DrugPresActivityNew.class.getName())) {
            return;
        }
        // Each code reloads 全部 (0) plus a subset. Code 1 adds 待自取 and 已完成 (3, 4), code 2 adds 待收货
        // and 已完成 (2, 4), and code 3 adds 已完成 (4); other codes reload nothing.
        switch (event.code) {
            case 1:
                pagerAdapter.pages.get(0).reloadWith();
                pagerAdapter.pages.get(3).reloadWith();
                pagerAdapter.pages.get(4).reloadWith();
                break;
            case 2:
                pagerAdapter.pages.get(0).reloadWith();
                pagerAdapter.pages.get(2).reloadWith();
                pagerAdapter.pages.get(4).reloadWith();
                break;
            case 3:
                pagerAdapter.pages.get(0).reloadWith();
                pagerAdapter.pages.get(4).reloadWith();
                break;
        }
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AddrActivity.class);
    }

    private void selectPage(int page) {
        currentPage = page;
        pagerAdapter.pages.get(page).onPageChange(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if (!event.toCompareTag(DrugPresActivityNew.class.getName())) {
            return;
        }
        // Only index 2 triggers a reload, covering tabs 0 to 3 and leaving 已完成 (4) as it is.
        if (event.index != 2) {
            return;
        }
        pagerAdapter.pages.get(0).reloadWith();
        pagerAdapter.pages.get(1).reloadWith();
        pagerAdapter.pages.get(2).reloadWith();
        pagerAdapter.pages.get(3).reloadWith();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs for swipes and for tab taps, since setupWithViewPager ties the tabs to the
            // pager.
            selectPage(position);
        }
    }
}
