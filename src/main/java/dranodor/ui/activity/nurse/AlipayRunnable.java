/*
 * Runs an Alipay SDK payment with the activity's payInfoJson and hands the SDK's result string to
 * the activity's handler5 in a message whose what is 111.
 */
package dranodor.ui.activity.nurse;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
    final NursePayActivity activity;

    AlipayRunnable(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.activity);
        String payInfo = this.activity.payInfoJson;
        boolean showPayLoading = true;
        // pay returns only when the SDK is done, so the result goes back through the handler
        // instead of being returned.
        String result = payTask.pay(payInfo, showPayLoading);
        Message message = new Message();
        message.what = 111;
        message.obj = result;
        this.activity.handler5.sendMessage(message);
    }
}
