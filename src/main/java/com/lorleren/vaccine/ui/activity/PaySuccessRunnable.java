/*
 * Shows a short success toast over the PayResultHandler's pay activity, then calls that activity's
 * onPaySuccess2.
 */
package com.lorleren.vaccine.ui.activity;

import android.widget.Toast;

class PaySuccessRunnable implements Runnable {
    final PayResultHandler handler;

    PaySuccessRunnable(PayResultHandler payResultHandler) {
        this.handler = payResultHandler;
    }

    @Override
    public void run() {
        Toast.makeText(this.handler.payActivity, "支付成功" , Toast.LENGTH_SHORT).show();
        this.handler.payActivity.onPaySuccess2();
    }
}
