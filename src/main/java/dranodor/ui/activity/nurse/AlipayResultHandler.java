/*
 * Parses the Alipay result string that message 111 delivers to NursePayActivity, by finding fixed
 * keys and cutting substrings at fixed offsets. It reads the four-character status after
 * resultStatus and the JSON object after alipay_trade_app_pay_response, and stores a slice of that
 * object in payDesc. It then either hands off to PaySuccessRunnable on the UI thread or shows a
 * toast.
 */
package dranodor.ui.activity.nurse;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import consult.event.AlipayResultBean;

class AlipayResultHandler extends Handler {
    final NursePayActivity activity;

    AlipayResultHandler(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            String result = String.valueOf(msg.obj);
            // Status 6001 makes the handler return without any toast. The offset is the same one
            // used below: the index of resultStatus plus 14.
            if (!TextUtils.isEmpty(result) && result.startsWith("6001", result.indexOf("resultStatus") + 14)) {
                return;
            }
            String mid = "resultStatus";
            int r_1 = result.indexOf(mid);
            String mid1 = "alipay_trade_app_pay_response";
            int r_2 = result.indexOf(mid1);
            int r_3 = result.indexOf("}", r_2);
            String mid2 = ":";
            // With the key at r_1, the slice runs from r_1 + 1 + 1 + 12 = r_1 + 14 to r_1 + 18,
            // which is exactly four characters.
            String substring_1 = result.substring(r_1 + 1 + mid2.length() + mid.length(), r_1 + 5 + mid2.length() + mid.length());
            // The object slice starts at r_2 + 1 + 1 + 29 = r_2 + 31. It ends at the first closing
            // brace after the key, and that brace is included.
            String substring = result.substring(r_2 + 1 + mid2.length() + mid1.length(), r_3 + 1);
            Gson gson = new Gson();
            AlipayResultBean paySuccessful = gson.fromJson(substring, AlipayResultBean.class);
            int trade_no = substring.indexOf("trade_no");
            int seller_id = substring.indexOf("seller_id");
            // payDesc is the 28 characters from seller_id - 31 up to, but not including, seller_id
            // - 3.
            activity.payDesc = substring.substring(seller_id - 31, seller_id - 1 - 2);
            Log.e("substring ", activity.payDesc);
            Log.e("sss ", substring);
            Log.e("resultStatus ", substring_1);
            Log.e("paySuccessful ", paySuccessful.toString());
            // Status 9000 runs the success path. Status 8000 shows a "payment result being
            // confirmed" toast, and any other status shows a "payment failed" toast.
            if (TextUtils.equals(substring_1, "9000")) {
                activity.runOnUiThread(new PaySuccessRunnable(this));

            } else {
                if (TextUtils.equals(substring_1, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
