/*
 * Splash variant that shows activity_launch_recommen, then runs SplashActivity's launch services,
 * which open the main screen.
 */
package com.lorleren.pat.ui.activity.launch;

import android.os.Bundle;

import com.lorleren.pat.R;

public class LaunchRecommendActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_recommen);
        initServices();
    }

}
