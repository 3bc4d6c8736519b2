/*
 * Department doctor screen with two pages in a pager: a doctor list and a by-day doctor page. Both
 * are built from the department id, title and hospital id extras. Two tab views move between the
 * pages through selectTab, which starts on the first tab.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import app.medical.register.DoctorDaysPage;
import app.medical.register.DoctorListPage;
import com.lorleren.pat.R;
import ui.adapter.ImagePagerAdapter;

import app.ui.base2.BasePage;

/**
 * 预约挂号-医院科室-医生-列表-带分页
 */
public class HospitalDocsActivity extends ActionBarBaseActivity {
    ViewPagerNotSlide pager;

    private ImagePagerAdapter pagerAdapter;
    private TextView leftTab;
    private TextView rightTab;

    /**
     * Page order matters: index 0 is the list page and index 1 is the days page, matching tabs 1
     * and 2.
     */
    private ArrayList<BasePage> buildPages(String hosId, String deptId, String deptName) {

        ArrayList<BasePage> pages = new ArrayList<>();
        DoctorListPage listPage = new DoctorListPage(this, hosId, deptId, deptName);
        pages.add(listPage);
        DoctorDaysPage daysPage = new DoctorDaysPage(this, hosId, deptId, deptName);
        pages.add(daysPage);
        return pages;
    }

    /**
     * 选中一个tab
     */
    private void selectTab(int tab) {
        // Tabs are numbered from 1, and only 1 and 2 change the highlight.
        switch (tab) {
            case 1:
                leftTab.setSelected(true);
                rightTab.setSelected(false);
                break;
            case 2:
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                break;
        }
        // Converts the 1-based tab to a page index, for example tab 2 gives position 1.
        int position = tab - 1;
        BasePage page = pagerAdapter.pages.get(position);
        // The page is told it is selected before the pager moves to it.
        page.onSelected(position);
        pager.setCurrentItem(position, true);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.hos_docs_left_tv) {
            selectTab(1);
        }
        if (id == R.id.hos_docs_rihght_tv) {
            selectTab(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_docs);
        setDarkBarStyle();
        showBackButton();

        pager = findViewById(R.id.view_pager);
        leftTab = findViewById(R.id.hos_docs_left_tv);//左边
        rightTab = findViewById(R.id.hos_docs_rihght_tv);//右边
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);


        // The extra order is department id, title, then hospital id, which is how
        // HospitalDeptsActivity sends them.
        String deptId = getStringExtra("arg0");
        String deptTitle = getStringExtra("arg1");
        String hosId = getStringExtra("arg2");
        setBarText(1, deptTitle);
        ArrayList<BasePage> pages = buildPages(hosId, deptId, deptTitle);
        pagerAdapter = new ImagePagerAdapter(pages);
        pager.setAdapter(pagerAdapter);
        // Selects the first tab, which marks it and notifies the list page.
        selectTab(1);

    }

}
