/*
 * Runs on the UI thread after a success status: it shows the success toast and then hands control
 * to DrugPayActivity.onPayFinished through the handler's activity reference.
 */
package com.example.mdrugs.ui.activity;

import android.widget.Toast;

class PaySuccessRunnable implements Runnable {
    final PayResultHandler resultHandler;

    PaySuccessRunnable(PayResultHandler h) {
        this.resultHandler = h;
    }

    @Override
    public void run() {
        Toast.makeText(this.resultHandler.activity, "支付成功", Toast.LENGTH_SHORT).show();
        this.resultHandler.activity.onPayFinished();
    }
}
