package com.lorleren.pat.ui.activity;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Only logs the result. A failed switch to foreground is not retried.
 */
class ForegroundCallback implements V2TIMCallback {
    final MainApplication.ForegroundTracker owner;

    ForegroundCallback(MainApplication.ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        Log.e(owner.application.tag, "doForeground err = " + i + ", desc = " + s);
    }

    @Override
    public void onSuccess() {
        Log.e(owner.application.tag, "doForeground success");
    }
}
