/*
 * Static screen showing the reference blood sugar values layout with a title and back button.
 * onRightClick is overridden empty, so the bar's right button does nothing here.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

/**
 * 提示界面
 */
public class SugarTipsActivity extends ActionBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugar_tips);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "参考血糖值");
    }

    @Override
    protected void onRightClick() {}
}
