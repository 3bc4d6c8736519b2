/*
 * Runs on the UI thread after Alipay reports success. It toasts a payment-succeeded message, then
 * chooses the next step from NursePayActivity.payType.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;
import android.widget.Toast;

import consult.event.MessageEvent;
import modulebase.ui.event.CodePaySuccessEvent;
import org.greenrobot.eventbus.EventBus;

class PaySuccessRunnable implements Runnable {
    final AlipayResultHandler handler;

    PaySuccessRunnable(AlipayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Toast.makeText(handler.activity, "支付成功", Toast.LENGTH_SHORT).show();
        // payType 334 posts MessageEvent and CodePaySuccessEvent and closes the pay screen. 666
        // calls gotoOrderList, and 335 and 444 both call gotoHome. Any other value, including
        // null, calls showPaySuccess.
        if (TextUtils.equals("334", handler.activity.payType)) {
            EventBus.getDefault().post(new MessageEvent());
            EventBus.getDefault().post(new CodePaySuccessEvent());
            handler.activity.finish();
        } else if (TextUtils.equals("666", handler.activity.payType)) {
            handler.activity.gotoOrderList();
        } else {
            if (TextUtils.equals("335", handler.activity.payType)) {
                handler.activity.gotoHome();
            } else if (TextUtils.equals("444", handler.activity.payType)) {
                handler.activity.gotoHome();
            } else {
                handler.activity.showPaySuccess();
            }
        }
    }
}
