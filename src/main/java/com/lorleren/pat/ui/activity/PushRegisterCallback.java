package com.lorleren.pat.ui.activity;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

import modulebase.ui.activity.AppApplication;

class PushRegisterCallback implements XGIOperateCallback {
    final MainActivity activity;

    PushRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object o, int i, String s) {
        Log.e("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
    }

    @Override
    public void onSuccess(Object o, int i) {
        Log.e("TPush", "注册成功，设备token为：" + o);
        // The token is stored before pendingMessage is posted, so the post sees it. A null o would
        // throw here.
        AppApplication.currentUserName = o.toString();
        MainApplication.instance2.postMessage(AppApplication.pendingMessage);
    }
}
