/*
 * Parses the raw Alipay result string that AliPayRunnable sends as message 111. It cuts the
 * four-character resultStatus and the alipay_trade_app_pay_response object out by index
 * arithmetic, parses that object with Gson and stores a slice of it in payRemark. Status 9000
 * posts PaySuccessRunnable to the UI thread, 8000 toasts that the result is being confirmed, and
 * anything else toasts failure.
 */
package dranodor.ui.activity.nurse2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import consult.event.AlipayResultBean;
import app.util.Logger;

class PayResultHandler extends Handler {
    final NursePayActivity22 activity;

    PayResultHandler(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            String value = String.valueOf(msg.obj);
            Logger.logWithTag("msgss ", value);
            // A result containing 支付未完成 is dropped with no toast; an empty result carries on to
            // the parsing below.
            if (TextUtils.isEmpty(value)) {
            } else {
                if (value.contains("支付未完成")) {
                    return;
                }
            }
            int start = value.indexOf("resultStatus");
            int end1 = value.indexOf("alipay_trade_app_pay_response");
            int end2 = value.indexOf("}", end1);
            // 12 is the length of "resultStatus", so the slice skips the key plus two characters
            // and keeps four; with resultStatus={9000} this yields 9000.
            String resultStatus = value.substring(start + 2 + 12, start + 6 + 12);
            // 29 is the length of alipay_trade_app_pay_response; the slice starts two characters
            // past that key and runs through the first closing brace after it.
            String sss = value.substring(end1 + 2 + 29, end2 + 1);
            AlipayResultBean paySuccessful = new Gson().fromJson(sss, AlipayResultBean.class);
            start = sss.indexOf("trade_no");
            end1 = sss.indexOf("seller_id");
            // payRemark takes the 28 characters that end three characters before seller_id.
            activity.payRemark = sss.substring(end1 - 31, end1 - 3);
            Logger.logWithTag("substring ", activity.payRemark);
            Logger.logWithTag("sss ", sss);
            Logger.logWithTag("resultStatus ", resultStatus);
            Logger.logWithTag("paySuccessful ", paySuccessful.toString());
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
