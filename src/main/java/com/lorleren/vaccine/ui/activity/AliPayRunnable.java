/*
 * Runs a PayTask payment with the activity's wechatPayJson string on whatever thread executes this
 * runnable, logs the result, and hands the result string to the activity's handler4 as a message
 * with what 111.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {
    final VaccinePayActivity activity;

    AliPayRunnable(VaccinePayActivity vaccinePayActivity) {
        this.activity = vaccinePayActivity;
    }

    @Override
    public void run() {
        String pay = new PayTask(activity).pay(activity.wechatPayJson, true);
        Log.e("result == ", pay);
        Message message = new Message();
        message.what = 111;
        message.obj = pay;
        activity.handler4.sendMessage(message);
    }
}
