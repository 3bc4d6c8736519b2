/*
 * Runs on the UI thread after a 9000 Alipay result: it toasts success, then picks the follow-up by
 * payType, with "334" finishing the screen and posting a MessageEvent, "666" calling onPayPending,
 * "335" and "444" calling onPayExit, and any other value calling onPaySuccess3.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import consult.event.MessageEvent;

class PaySuccessRunnable implements Runnable {
    /**
     * Holds the result handler only to reach its activity.
     */
    final PayResultHandler payActivityHolder;
    PaySuccessRunnable(final PayResultHandler holder) {
        payActivityHolder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(payActivityHolder.activity, "支付成功", Toast.LENGTH_SHORT).show();
        if (TextUtils.equals("334", payActivityHolder.activity.payType)) {
            payActivityHolder.activity.finish();
            EventBus.getDefault().post(new MessageEvent());
        } else if (TextUtils.equals("666", payActivityHolder.activity.payType)) {
            payActivityHolder.activity.onPayPending();
        } else if (TextUtils.equals("335", payActivityHolder.activity.payType)) {
            payActivityHolder.activity.onPayExit();
        } else if (TextUtils.equals("444", payActivityHolder.activity.payType)) {
            payActivityHolder.activity.onPayExit();
        } else {
            payActivityHolder.activity.onPaySuccess3();
        }
    }
}
