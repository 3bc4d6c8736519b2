package com.lorleren.pat.ui.activity;

import android.util.Log;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Only logs, choosing the message by task.e(). Neither outcome is retried.
 */
class HuaweiPushCallback implements OnCompleteListener<Void> {
    final MainApplication application;

    HuaweiPushCallback(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e(application.tag, "huawei turnOnPush Complete");
        } else {
            Log.e(application.tag, "huawei turnOnPush failed: ret=" + task.getException()
                    .getMessage());
        }
    }
}
