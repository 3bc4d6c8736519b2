/*
 * Shows report lists in three tabs covering one week, one month and three months. onCreate reads
 * the type ("arg0") and patient ("bean") extras. setupPages builds one CheckListPage per period
 * from those values plus the "arg1" and "arg2" extras. The bar title is then picked from the type.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hos.R;
import hos.ui.pager.check.CheckListPage;
import ui.adapter.MutablePagerAdapter;

import modulebase.net.res.pat.IllPatRes;

import app.base.ActionBarBaseActivity;

public class ChecksActivity extends ActionBarBaseActivity {

    private MutablePagerAdapter pagerAdapter;

    public String checkType;//1报告单2检验单
    TabLayout tabLayout;
    ViewPager viewPager;

    private IllPatRes patRes;
    public String title;

    /**
     * Pages get indices 0, 1 and 2 in tab order. tabLayout must already be found, and
     * setupWithViewPager runs after setAdapter so the tabs are created from the adapter's page
     * titles.
     */
    public void setupPages(ViewPager viewPager) {
        String castyp = getStringExtra("arg1");
        String department = getStringExtra("arg2");

        pagerAdapter = new MutablePagerAdapter();
        pagerAdapter.addPage(new CheckListPage(this, checkType, 0, patRes, castyp, department), "一周内", 0);
        pagerAdapter.addPage(new CheckListPage(this, checkType, 1, patRes, castyp, department), "一个月内", 0);
        pagerAdapter.addPage(new CheckListPage(this, checkType, 2, patRes, castyp, department), "近三个月", 0);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_checks);
        setDarkBarStyle();
        showBackButton();
        tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        checkType = getStringExtra("arg0");
        patRes = (IllPatRes) getSerializableExtra("bean");

        // Must come after checkType and patRes are read, since each page is constructed with their
        // current values.
        setupPages(viewPager);

        String titleString = "";
        // Type "1" uses the title field when it is non-empty, else 检查报告单. Type "2" uses 检验报告单, and
        // any other value, such as null, leaves the bar text empty.
        if ("1".equals(checkType)) {
            if (!TextUtils.isEmpty(title)) {
                titleString = title;
            } else {
                titleString = "检查报告单";
            }
        } else if ("2".equals(checkType)) {
            titleString = "检验报告单";
        }

        setBarText(1, titleString);
    }
}
