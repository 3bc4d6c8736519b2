package com.lorleren.pat.ui.activity;

import android.util.Log;

import e.k.a.a.d_2;
import e.k.a.a.g_2;

/**
 * Only logs, choosing the message by task.e(). Neither outcome is retried.
 */
class HuaweiPushCallback implements d_2<Void> {
    final MainApplication application;

    HuaweiPushCallback(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(g_2<Void> task) {
        if (task.e()) {
            Log.e(application.tag, "huawei turnOnPush Complete");
        } else {
            Log.e(application.tag, "huawei turnOnPush failed: ret=" + task.a()
                    .getMessage());
        }
    }
}
