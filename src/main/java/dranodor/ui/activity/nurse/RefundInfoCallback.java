/*
 * Reads the order details for NurseServiceEvaluateActivity. When the code is 0 and the order has a
 * refund message, it shows contentText with that message below an "important notice" heading line.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;
import android.view.View;

import app.nurse.request.OrderDetailsRequester;
import dranodor.net.res.nurse.NurseFunBackRes;

class RefundInfoCallback implements OrderDetailsRequester.OrderDetailsListener {
    final NurseServiceEvaluateActivity activity;

    RefundInfoCallback(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        NurseFunBackRes nurseFunBackRes = (NurseFunBackRes) obj;
        if (nurseFunBackRes.getCode() == 0) {
            String refundMsg = nurseFunBackRes.getObj().getRefundMsg();
            // A null or empty refund message leaves contentText with whatever visibility it
            // already had.
            if (!TextUtils.isEmpty(refundMsg)) {
                activity.contentText.setVisibility(View.VISIBLE);
                refundMsg = "★重要提示★" + "\n" + refundMsg;

                activity.contentText.setText(refundMsg);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // An error only hides the loading indicator; no message is shown.
        activity.hideLoading();
    }
}
