/*
 * Tabbed coupon screen in which a ViewPager holds three DiscountListFragment pages for usable,
 * used and expired coupons, and a TabLayout shows their titles. The adapter is attached before
 * initTabs fills it, and each page selection is forwarded to the chosen page.
 */
package mmine.ui.activity.discount;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import com.lorleren.pat.R;
import mine.discount.DiscountListFragment;

public class MMineDiscountsActivity extends ActionBarBaseActivity {

    /**
     * Kept as a field so the page listener can look up the selected page by position.
     */
    private TitledPagerAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_discount);
        showBackButton();
        setBarText(1, "我的优惠券");
        setDarkBarStyle();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        ViewPager viewPager = (ViewPager)findViewById(R.id.view_pager);
        tabAdapter = new TitledPagerAdapter();
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        initTabs();
    }

    private void initTabs() {
        ArrayList<BasePage> pages = new ArrayList<>();
        // Each page's number equals its tab position (0, 1, 2), which is the same value
        // onPageSelected later passes to onPageChange.
        pages.add(new DiscountListFragment(this,0));//我的优惠券-未使用
        pages.add(new DiscountListFragment(this,1));//我的优惠券-已使用
        pages.add(new DiscountListFragment(this,2));//我的优惠券-已失效

        // Titles pair with pages by index, so both lists need the same order and length.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("可使用");
        titles.add("已使用");
        titles.add("已失效");

        tabAdapter.setPagesAndTitles(pages, titles);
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
            // The position indexes the adapter's page list. For example, selecting the 已使用 tab
            // gives 1 and calls onPageChange(1) on the used-coupon page.
            BasePage page=tabAdapter.pages.get(position);
            page.onPageChange(position);
        }

    }
}
