/*
 * Parses the raw Alipay result string sent with what 111 and reports the outcome. The four
 * characters after "resultStatus" pick the branch: "9000" runs PaySuccessRunnable on the UI
 * thread, "8000" toasts that the result is being confirmed, and other values toast a failure.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import app.event.PaySuccessfulEvent;

class PayResultHandler extends Handler {
    final SupportOrderPayActivity activity;

    PayResultHandler(SupportOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            String msgStr = String.valueOf(msg.obj);
            // Results whose resultStatus is "6001" are skipped entirely, with no toast.
            if (TextUtils.isEmpty(msgStr) || !msgStr.startsWith("6001", msgStr.indexOf("resultStatus") + 14)) {
                String sub1 = "resultStatus";
                int begin = msgStr.indexOf(sub1);
                String sub2 = "alipay_trade_app_pay_response";
                int startIndex = msgStr.indexOf(sub2);
                int endIndex = msgStr.indexOf("}", startIndex);
                // Takes four characters starting two past the end of the key. With "resultStatus"
                // at index 0, its 12 letters end at 12, so characters 14 to 17 are taken, which
                // matches the +14 in the check above.
                String resultStatus = msgStr.substring(begin + sub1.length() + 2, begin + sub1.length() + 6);
                if (startIndex >= 0 && endIndex >= 0) {
                    // Skips the key and two more characters, then keeps everything up to and
                    // including the first closing brace after the key, so the slice can be parsed
                    // as one JSON object.
                    String paySuccessfulString = msgStr.substring(startIndex + sub2.length() + 2, endIndex + 1);
                    Gson gson = new Gson();
                    PaySuccessfulEvent paySuccessful = gson.fromJson(paySuccessfulString, PaySuccessfulEvent.class);
                    String sub3 = "trade_no";
                    int start3 = paySuccessfulString.indexOf(sub3);
                    String sub4 = "seller_id";
                    int start4 = paySuccessfulString.indexOf(sub4);
                    // Takes the 28 characters that end three before seller_id. With seller_id at
                    // index 100, that is indices 69 to 96.
                    String str3 = paySuccessfulString.substring(start4 - 31, start4 - 3);
                    activity.extraFour = str3;
                    Log.e("substring ", str3);
                    Log.e("sss ", paySuccessfulString);
                    Log.e("paySuccessful ", paySuccessful.toString());
                }
                Log.e("resultStatus ", resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.runOnUiThread(new PaySuccessRunnable(this));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
