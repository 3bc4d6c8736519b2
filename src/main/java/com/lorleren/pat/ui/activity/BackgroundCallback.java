package com.lorleren.pat.ui.activity;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Only logs. Success is logged at info level, unlike ForegroundCallback, which logs it at error
 * level.
 */
class BackgroundCallback implements V2TIMCallback {
    final MainApplication.ForegroundTracker owner;

    BackgroundCallback(MainApplication.ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String s) {
        Log.e(owner.application.tag, "doBackground err = " + i + ", desc = " + s);
    }

    @Override
    public void onSuccess() {
        Log.i(owner.application.tag, "doBackground success");
    }
}
