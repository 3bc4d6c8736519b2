/*
 * Shows a patient's exam records in two tabs, one covering a year and one covering three years.
 * Each tab is an IllnessRecordListPage given the same patient bean from "bean", org id from "arg0"
 * and health card number from "arg1". The pages differ only by the final int, 0 or 1. onCreate
 * builds the adapter and binds the TabLayout to the pager.
 */
package mhos.ui.activity.medical;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import com.lorleren.pat.R;
import app.medical.details.IllnessRecordListPage;

import modulebase.net.res.pat.IllPatRes;

import app.ui.base2.BasePage;

/**
 * @description: 体检列表
 */
public class MedicalsActivity extends ActionBarBaseActivity {

    /**
     * The extras are read here rather than in onCreate, so they must be on the starting intent.
     * The order of the titles follows the page ints: 0 for one year, 1 for three years.
     */
    private TitledPagerAdapter createPagerAdapter() {
        IllPatRes bean = (IllPatRes) getSerializableExtra("bean");
        String orgId = getStringExtra("arg0");
        String healthCardNo = getStringExtra("arg1");

        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(new IllnessRecordListPage(this, bean, orgId, healthCardNo, 0));
        pages.add(new IllnessRecordListPage(this, bean, orgId, healthCardNo, 1));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("一年内");
        titles.add("三年内");

        TitledPagerAdapter adapter = new TitledPagerAdapter();
        adapter.setPagesAndTitles(pages, titles);

        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_medicals);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "体检报告");


        TabLayout indicator = findViewById(R.id.view_pager_indicator);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(createPagerAdapter());

        // Binding after setAdapter lets the two tabs take their titles from the adapter.
        indicator.setupWithViewPager(viewPager);
    }
}
