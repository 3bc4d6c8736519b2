/*
 * Static screen that inflates the blood pressure reference layout under a titled bar with a back
 * button; its right-click handler does nothing.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;

import com.lorleren.pat.R;
import app.base.ActionBarBaseActivity;

/**
 * 血压百科
 */
public class BloodTipsActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_tips);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"参考血压值");

    }

    @Override
    protected void onRightClick() {

    }
}
