package com.lorleren.pat.ui.activity;

import android.view.View;

import app.util.IntentUtil;
import brirolin.ui.view.CloseableFloatWindow;
import dranodor.ui.activity.helper.MDocMsgChatActivity;

/**
 * Clicks are ignored while appInstance.getPat() returns null.
 */
class MsgChatClickListener implements CloseableFloatWindow.CloseFloatClickListener {
    final MainActivity activity;

    MsgChatClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFloatClose(View view) {
        if (activity.appInstance.getPat() == null) {
            return;
        }
        IntentUtil.startActivity(MDocMsgChatActivity.class);
    }
}
