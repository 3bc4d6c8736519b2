/*
 * Hosts two tabbed pages, "待支付" and "已支付", in a pager that cannot be swiped. Both pages are built
 * from the same patient bean, check number, title and patient key taken from the intent. The
 * activity listens on EventBus from the end of onCreate until onDestroy. A matching PayEvent of
 * type 1 reloads both pages and switches to the second tab.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import com.lorleren.pat.R;

import modulebase.net.res.pat.IllPatRes;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.base2.BasePage;
import hos.ui.event.PayEvent;
import hos.ui.page.examine.PayTotalListener;
import hos.ui.page.examine.ProjectDetailsPage;

/**
 * 检查项目
 */
public class ExamineProjectActivity extends ActionBarBaseActivity {

    ViewPagerNotSlide viewPager;
    private TitledPagerAdapter pagerAdapter;
    private IllPatRes patRes;
    private String checkNo;
    private String title;
    private String patientKey;

    /**
     * The order must match the titles list in onCreate: index 0 pairs with 待支付 and index 1 with
     * 已支付. onBack also relies on these indexes.
     */
    private ArrayList<BasePage> createPages() {
        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(new PayTotalListener(this, patRes, checkNo, title));
        pages.add(new ProjectDetailsPage(this, patRes, checkNo, title, patientKey));
        return pages;
    }

    /**
     * Runs on the main thread because it reloads pages and changes the pager position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PayEvent event) {
        // Returns early when toCompareTag(this) is false, so only events tagged for this activity
        // act here.
        if (!event.toCompareTag(this)) return;

        // Only type 1 is handled. Both pages reload, then the pager moves to index 1, the 已支付 tab.
        if (event.type == 1) {
            ArrayList<BasePage> pages = pagerAdapter.pages;
            pages.get(0).loadData();
            pages.get(1).loadData();
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_examine_project);
        setDarkBarStyle();
        showBackButton();
        viewPager = (ViewPagerNotSlide) findViewById(R.id.view_pager);

        patRes = (IllPatRes) getSerializableExtra("bean");
        checkNo = getStringExtra("arg0");
        title = getStringExtra("arg1");
        patientKey = getStringExtra("arg2");
        setBarText(1, title);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("待支付");
        titles.add("已支付");
        pagerAdapter = new TitledPagerAdapter(createPages(), titles);
        viewPager.setAdapter(pagerAdapter);
        TabLayout layout = (TabLayout) findViewById(R.id.view_pager_indicator);
        layout.setupWithViewPager(viewPager);

        // Registration comes after pagerAdapter is assigned, since onBack reads
        // pagerAdapter.pages.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
