/*
 * Shows the success toast on the pay activity held by the result handler, then calls that
 * activity's notifyPaySuccess.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.widget.Toast;

class PaySuccessRunnable implements Runnable {
    final PayResultHandler handler;

    PaySuccessRunnable(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Toast.makeText(handler.activity, "支付成功", Toast.LENGTH_SHORT).show();
        handler.activity.notifyPaySuccess();
    }
}
