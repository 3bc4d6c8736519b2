/*
 * Base splash screen whose initServices starts push, file listening and the launch service, then
 * opens MainActivity one second later through a Handler message and finishes itself. Subclasses
 * call initServices from their onCreate.
 */
package com.lorleren.pat.ui.activity.launch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.igexin.sdk.PushManager;
import com.lorleren.pat.ui.activity.MainActivity;
import com.lorleren.pat.ui.activity.MainApplication;

import net.zenmeno.LaunchService;

import app.util.FileUtils;
import app.util.IntentUtil;

public class SplashActivity  extends Activity {

    private Class<?> targetClass = MainActivity.class;

    protected void initServices() {
        DelayHandler delayHandler = new DelayHandler();
        //初始化推送服务
        PushManager.getInstance().initialize(getApplicationContext());
        FileUtils.registerListener();
        LaunchService.getInstance().execute();
        // The delayed message is queued before the application push and post-launch setup run.
        // DelayHandler navigates whenever any message arrives and ignores its what value.
        delayHandler.sendEmptyMessageDelayed(1, 1000);
        MainApplication.getInstance2().initPush();
        MainApplication.getInstance2().initAfterLaunch();
    }

    class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IntentUtil.startActivity(targetClass);
            finish();
        }
    }
}
