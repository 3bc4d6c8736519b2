/*
 * Runs the Alipay SDK payment with the activity's payParams, then posts the raw result string to
 * the activity's handler3 as a message whose what is 111.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {
    final SupportOrderPayActivity activity;

    AliPayRunnable(SupportOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(activity.payParams, true);
        Message msg = new Message();
        msg.what = 111;
        msg.obj = result;
        activity.handler3.sendMessage(msg);
    }
}
