/*
 * Routes app start on the stored first-agree preference: a null or empty value opens
 * Pop222Activity, any other value opens LaunchRecommendActivity. Either way this activity finishes
 * without showing a layout.
 */
package com.lorleren.pat.ui.activity.launch;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lorleren.pat.ui.activity.Pop222Activity;

import app.util.IntentUtil;
import app.util.PrefsStore;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String isAgree = PrefsStore.getPref(PrefsStore.keyFirstAgree);
        if (TextUtils.isEmpty(isAgree)) {
            //第一次进入
            IntentUtil.startActivity(Pop222Activity.class);
            finish();
        } else {
            IntentUtil.startActivity(LaunchRecommendActivity.class);
            finish();
        }
        finish();
    }
}
