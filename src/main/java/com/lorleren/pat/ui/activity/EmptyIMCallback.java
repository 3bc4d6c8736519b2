package com.lorleren.pat.ui.activity;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Discards both outcomes of the IM call. Errors are not even logged.
 */
class EmptyIMCallback implements IUIKitCallBack {
    final MainActivity activity;

    EmptyIMCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i, String s1) {
    }

    @Override
    public void onSuccess(Object o) {
    }
}
