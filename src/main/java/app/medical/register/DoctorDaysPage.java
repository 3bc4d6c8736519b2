/*
 * Builds a seven-day tab strip for a schedule, with one mode 2 SchemeListPage per day behind a
 * ViewPager. buildDayTabs creates each tab view and its page for the same date and installs the
 * pager adapter. The TabLayout is then bound to the pager and given the custom tab views. Page
 * changes are forwarded to the matching day page's onSelected, which asks that page to load.
 */
package app.medical.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;

import com.lorleren.pat.R;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;

public class DoctorDaysPage extends BasePage {
    private ViewPager pager;
    private String deptId;
    private String docId;
    private String hosId;
    private ImagePagerAdapter pagerAdapter;

    public DoctorDaysPage(Context context, String name, String hosId, String docId) {
        super(context);
        // The constructor's name argument is stored as deptId and passed on to each day page.
        this.deptId = name;
        this.hosId = hosId;
        this.docId = docId;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.hos_pager_dept_docs_times);
        TabLayout indicator = (TabLayout) findView(R.id.view_pager_indicator);
        pager = (ViewPager) findView(R.id.view_pager);

        pager.addOnPageChangeListener(new DayPageChangeListener());
        ArrayList<View> dayTabs = buildDayTabs(pager);
        // Must follow buildDayTabs, because the tab layout creates its tabs from the pager adapter
        // set there. getTabAt then needs one tab per custom view.
        indicator.setupWithViewPager(pager);
        for (int i = 0; i < dayTabs.size(); i++) {
            indicator.getTabAt(i).setCustomView(dayTabs.get(i));
        }
    }

    @Override
    public void onSelected(int position) {
        // Always forwards to the first day page with position 0, whatever position is passed in.
        pagerAdapter.pages.get(0).onSelected(0);
    }

    class DayPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Pager position and day index match, since tabs and pages are built in one loop in
            // the same order.
            pagerAdapter.pages.get(position).onSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 构造未来一周的Tab控件
     *
     * @param pager ViewPager, 用于装载各自时间段的排班信息页面
     * @return 返回TAB列表
     */
    private ArrayList<View> buildDayTabs(ViewPager pager) {
        ArrayList<View> tabs = new ArrayList<>();
        ArrayList<BasePage> pages = new ArrayList<>();

        // Offsets 1 to 7 give seven tabs and seven pages in the same order, so tab i and page i
        // share one date.
        for (int i = 1; i < 8; i++) {
            Date date = DateDiffUtil.getDateAfter(i);
            // The full date goes to the page's query; the month-day form is used only for the tab
            // label.
            String fullDate = DateUtil.format(date, DateUtil.DATE_FORMAT);
            String tagDate = DateUtil.format(date, "MM-dd");
            View tabView = LayoutInflater.from(context).inflate(R.layout.hos_tab_doc, null);
            TextView weekText = (TextView) tabView.findViewById(R.id.hos_tad_week_tv);
            TextView dateText = (TextView) tabView.findViewById(R.id.hos_tad_date_tv);

            weekText.setText("周" + DateDiffUtil.getWeekName(date));
            dateText.setText(tagDate);
            tabs.add(tabView);

            BasePage page = new SchemeListPage(context, deptId, hosId, docId, fullDate, 2);
            pages.add(page);
        }

        pagerAdapter = new ImagePagerAdapter(pages);
        pager.setAdapter(pagerAdapter);
        return tabs;
    }
}
