/*
 * Hosts a non-swiping pager with one page, HealthHomePage, wrapped in ImagePagerAdapter, under a
 * back button and a transparent status bar.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.ui.health.HealthHomePage;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;

public class HealthMainActivity extends ActionBarBaseActivity {


    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;
    private ArrayList fragments;
    private HealthHomePage healthFragment;

    /**
     * Builds a new single-item page list on each call, stores the list and the health page in
     * fields, and gives the page this activity before it is added.
     */
    private ArrayList<BasePage> createFragments() {
        fragments = new ArrayList<BasePage>();
        healthFragment = new HealthHomePage(this);
        healthFragment.setActivity(this);
        fragments.add(healthFragment);
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_health);
        setDarkBarStyle();
        showBackButton();
        setDarkBarStyle();
        setTransparentStatusBar(this);
        setLightStatusBar(this, true);
        viewPager = (ViewPagerNotSlide) findViewById(R.id.vp);
        // createFragments runs here, so the page exists before the adapter is attached to the
        // pager.
        pagerAdapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(pagerAdapter);
    }

}
