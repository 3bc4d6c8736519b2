/*
 * Runs an Alipay payment on a worker thread and reports the outcome through a callback on the
 * thread that built this manager. pay starts a PayThread, which calls PayTask.payV2 and posts the
 * result map to PayHandler. The handler clears the busy flag, reads the status code and calls
 * onSuccess, onCancel or onFailure. Repeat pay calls do nothing until a result comes back, and
 * setCallback must run before then.
 */
package alipay.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayManager {
    private boolean logEnabled = false;
    private String tag = "";
    private String message = "";
    private String detail = "";
    private String extra = "";

    private Activity activity;
    /**
     * Built with the no-argument Handler constructor, so results are handled on the Looper of the
     * thread that constructs this manager, and that thread must have a Looper.
     */
    private Handler handler = new PayHandler();
    /**
     * Set by pay and cleared only when a result reaches the handler, so a pay call made in between
     * is dropped without notice.
     */
    private boolean handling;
    private PayCallback callback;

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }


    public void pay(String orderInfo) {
        if (handling) {
            return;
        }
        handling = true;
        // The amount is always 0.0 here, so each callback gets 0.0: 0.0 × 100 rounds to 0, and 0 /
        // 100.0 is 0.0.
        PayThread thread = new PayThread(orderInfo, 0.0);
        thread.start();
    }

    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cleared before the callbacks run, so a callback may start a new payment.
            handling = false;
            double payAmount = msg.what / 100.0;
            @SuppressWarnings ("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            log("支付", "状态：" + resultStatus + " 结果:" + resultInfo);
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                callback.onSuccess(payAmount);
            } else if (TextUtils.equals(resultStatus, "8000")) {
                callback.onCancel(payAmount);
            } else {
                // 其余状态码按失败处理，并给出对应的提示文字
                String message = "支付失败";
                // Any other code, null included, keeps the default text; the codes checked here
                // all differ, so at most one of these checks replaces it.
                if (TextUtils.equals(resultStatus, "4000")) {
                    message = "订单支付失败";
                }
                if (TextUtils.equals(resultStatus, "6001")) {
                    message = "已取消";
                }
                if (TextUtils.equals(resultStatus, "6002")) {
                    message = "网络连接出错";
                }
                if (TextUtils.equals(resultStatus, "6004")) {
                    message = "支付结果未知";
                }
                callback.onFailure(payAmount, resultStatus, message);
            }
        }
    }

    class PayThread extends Thread {
        private String orderInfo;
        private double amount;

        public PayThread(String orderInfo, double payAmount) {
            this.orderInfo = orderInfo;
            this.amount = payAmount;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            // Sent in hundredths and rounded, e.g. 12.5 becomes 1250, and the handler divides
            // back to 12.5.
            msg.what = (int) Math.round(amount * 100);
            // The SDK result map travels in obj, and the handler casts it back unchecked.
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    private void log(String tag, String content) {
        if (!logEnabled) {
            return;
        }
        Log.e(tag, content);
    }

    public interface PayCallback {
        void onSuccess(double v);

        void onFailure(double v, String resultStatus, String resultInfo);

        void onCancel(double v);
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
