/*
 * Turns a pay-result message into feedback on VaccinePayActivity. It cuts a four-character status
 * out of the text after "resultStatus" and a trade number out of the
 * "alipay_trade_app_pay_response" section, storing the trade number in tradeNote. A status of
 * "9000" runs PaySuccessRunnable, "8000" toasts a pending text, and anything else toasts failure.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Handles pay results for VaccinePayActivity. Only messages with what == 111 are read, and the
 * text of msg.obj is parsed at fixed character offsets.
 */
class PayResultHandler extends Handler {
    final VaccinePayActivity payActivity;

    PayResultHandler(VaccinePayActivity activity) {
        this.payActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            String msgs = String.valueOf(msg.obj);

            // A message whose resultStatus is "6001" is dropped without a toast.
            if (TextUtils.isEmpty(msgs) || !msgs.startsWith("6001", msgs.indexOf("resultStatus") + 14)) {
                int m1 = msgs.indexOf("resultStatus");
                int m2 = msgs.indexOf("alipay_trade_app_pay_response");
                int m3 = m2 < 0 ? -1 : msgs.indexOf("}", m2);

                // The 12-character key and the two characters after it are skipped. If
                // "resultStatus" starts at index 5, ms1 is characters 19 to 22.
                String ms1 = msgs.substring(m1 + 14, m1 + 18);
                // The 29-character key plus two characters are skipped, and ms2 runs through the
                // first "}" after the key, inclusive. ms2 is empty when the key or brace is
                // missing, or the brace lies fewer than 30 characters past the key start.
                String ms2 = m3 < m2 + 30 ? "" : msgs.substring(m2 + 31, m3 + 1);

                int mt1 = ms2.indexOf("trade_no");
                int mt2 = ms2.indexOf("seller_id");
                // The trade number is the 28 characters ending three before "seller_id". With
                // seller_id at index 40 of ms2, that is characters 9 to 36; below index 31 the
                // result is "".
                String ms = mt2 < 31 ? "" : ms2.substring(mt2 - 31, mt2 - 3);
                // tradeNote is written before the status branch, so it changes for every handled
                // status, not only for success.
                payActivity.tradeNote = ms;

                Log.e("msgss ",msgs);
                Log.e("resultStatus ",ms1);
                Log.e("mThirdTradeNo ",payActivity.tradeNote);

                if (TextUtils.equals(ms1, "9000")) {
                    payActivity.runOnUiThread(new PaySuccessRunnable(this));
                }  else if (TextUtils.equals(ms1, "8000")) {
                    Toast.makeText(payActivity, "支付结果确认中",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(payActivity, "支付失败",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
