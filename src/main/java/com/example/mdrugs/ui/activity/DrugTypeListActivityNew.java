/*
 * Shows drug categories as a single DrugCategoryView page inside a ViewPagerNotSlide bound through
 * ImagePagerAdapter. initViews must run before the adapter is set, because viewPager is assigned
 * there.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;

import com.library.baseui.view.page.ViewPagerNotSlide;

import app.base.ActionBarBaseActivity;
import app.drug.category.DrugCategoryView;
import com.lorleren.pat.R;
import modulebase.ui.activity.BaseActivity;
import app.ui.base2.BasePage;
import ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * 药品分类
 */
public class DrugTypeListActivityNew extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_type_list_new);
        initViews();
        initHandler();

        setTransparentStatusBar(this);
        BaseActivity.setLightStatusBar(this, true);

        pagerAdapter = new ImagePagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);
    }
    /**
     * Raw list returned as ArrayList<BasePage>. It only ever holds drugTypePage.
     */
    private ArrayList pages;
    private DrugCategoryView drugTypePage;
    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;

    private ArrayList<BasePage> createPages() {
        pages = new ArrayList<>();
        drugTypePage = new DrugCategoryView(this);
        // The page gets this activity before it is added to the pager.
        drugTypePage.setActivity(this);
        pages.add(drugTypePage);
        return pages;
    }

    private void initViews() {
        viewPager = (ViewPagerNotSlide) findViewById(R.id.vp);
    }
}
