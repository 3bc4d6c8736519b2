/*
 * Runs the Alipay SDK payment with the activity's payStrAli and hands the raw result string to
 * handler6 as message 111.
 */
package dranodor.ui.activity.nurse2;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {
    final NursePayActivity22 activity;
    AliPayRunnable(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(activity.payStrAli, true);
        // The result goes through the handler rather than being used here, so handleMessage
        // processes it on the handler's thread.
        Message msg = new Message();
        msg.what = 111;
        msg.obj = result;
        activity.handler6.sendMessage(msg);
    }
}
