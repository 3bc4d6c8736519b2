package com.lorleren.pat.ui.activity;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;

/**
 * Answer of the IM profile update made after login; both outcomes are only logged.
 */
class ViewDateListener implements TIMCallBack {
    final ImLoginCallback owner;

    ViewDateListener(ImLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("im profile", "modifySelfProfile err = " + code + ", desc = " + desc);
    }

    @Override
    public void onSuccess() {
        Log.i("im profile", "modifySelfProfile success");
    }
}
