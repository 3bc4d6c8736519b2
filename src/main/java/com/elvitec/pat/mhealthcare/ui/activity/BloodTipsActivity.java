package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;

import app.drawable.LayoutIds;
import app.base.ActionBarBaseActivity;

/**
 * 血压百科
 */
public class BloodTipsActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_blood_tips);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"参考血压值");

    }

    /**
     * Right bar click does nothing here, and onCreate sets no right icon.
     */
    @Override
    protected void onRightClick() {

    }
}
