/*
 * Splash variant with no layout of its own; it runs SplashActivity's launch services on create.
 */
package com.lorleren.pat.ui.activity.launch;

import android.os.Bundle;

public class LaunchDefaultActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();
    }
}
