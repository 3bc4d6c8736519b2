/*
 * Parses the payment result text that arrives as message 111 for DrugPayActivity and acts on its
 * four-character status. It finds the status at a fixed offset after the "resultStatus" key, and
 * it may store a slice of the trade response into the activity's couponCode field. Status 9000
 * runs PaySuccessRunnable on the UI thread, 8000 shows a pending toast, and any other status shows
 * a failure toast. Messages with any other what value are ignored.
 */
package com.example.mdrugs.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

class PayResultHandler extends Handler {
    final DrugPayActivity activity;

    PayResultHandler(DrugPayActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                String resultInfo = String.valueOf(msg.obj);
                if (!TextUtils.isEmpty(resultInfo)) {
                    // Only a resultStatus of 6001 (cancelled) is dropped, not any text holding 6001.
                    if (resultInfo.startsWith("6001", resultInfo.indexOf("resultStatus") + 2 + 12)) {
                        return;
                    }
                }
                // Offsets are counted from each key: 12 equals the length of "resultStatus" and 2
                // more are skipped, so the status occupies [statusPos+14, statusPos+18).
                int statusPos = resultInfo.indexOf("resultStatus");
                int tradeNoPos = resultInfo.indexOf("alipay_trade_app_pay_response");
                // end is the first closing brace after the trade-response key, so the json slice
                // runs up to and includes that brace.
                int end = tradeNoPos < 0 ? -1 : resultInfo.indexOf("}", tradeNoPos);
                // Text too short to hold all four status characters is reported as a failure
                // before substring is reached; for example, with the key at index 0 the text needs
                // at least 18 characters.
                if (statusPos < 0 || resultInfo.length() < statusPos + 6 + 12) {
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                String resultStatus = resultInfo.substring(statusPos + 2 + 12, statusPos + 6 + 12);
                // A result without the trade response or the seller field keeps the trade number
                // it had, and its status alone decides the outcome.
                String json = end + 1 < tradeNoPos + 2 + 29 ? "" : resultInfo.substring(tradeNoPos + 2 + 29, end + 1);
                int tradeNoPos2 = json.indexOf("trade_no");
                int sellerPos = json.indexOf("seller_id");
                // The stored value is a fixed span ending shortly before "seller_id"; for example,
                // sellerPos 40 takes json[9, 37), which is 28 characters. The bound of 31 keeps
                // the start index from going negative.
                if (sellerPos >= 33 - 2) {
                    activity.couponCode = json.substring(sellerPos - 33 + 2, sellerPos - 5 + 2);
                }
                Log.e("msgss ", msg.toString());
                Log.e("resultStatus ", resultStatus);
                Log.e("mThirdTradeNo ", "" + activity.couponCode);
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.runOnUiThread(new PaySuccessRunnable(this));
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
