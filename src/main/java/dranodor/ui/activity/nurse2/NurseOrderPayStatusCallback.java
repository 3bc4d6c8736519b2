/*
 * Handles the order pay request result for the pay screen. With code 0, a free or zero-amount
 * order completes through onPaySuccess3. For payType "1" an already-paid order also completes,
 * otherwise the reply's pay details are stored; for any other payType they are always stored, and
 * "334" also starts a countdown. A non-zero code or an error only hides loading.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import app.nurse.request.OrderPayPresenter;
import dranodor.net.res.nurse.OrderPayAliRes;

class NurseOrderPayStatusCallback implements OrderPayPresenter.OrderPayListener {
    final NursePayActivity22 activity;

    NurseOrderPayStatusCallback(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        OrderPayAliRes orderPayRes = (OrderPayAliRes) object;
        if (orderPayRes.getCode() == 0) {
            if (activity.freeSelected || activity.payAmount == 0) {
                activity.onPaySuccess3();
            } else {
                if (TextUtils.equals("1", activity.payType)) {
                    if (activity.paid) {
                        activity.onPaySuccess3();
                    } else {
                        OrderPayAliRes.OrderDetails orderDetails = orderPayRes.getObj();
                        // payStrAli is what AliPayRunnable later passes to the Alipay SDK, so it
                        // must be set before that runnable starts.
                        activity.payStrAli = orderDetails.getPay_str();
                        activity.payRemark = orderDetails.getTrade_no();
                        activity.payError = orderDetails.getOut_trade_no();
                    }
                } else {
                    OrderPayAliRes.OrderDetails orderDetails = orderPayRes.getObj();
                    // Same storing as the payType "1" branch, but without the paid check, so it
                    // runs even when the activity is already marked paid.
                    activity.payStrAli = orderDetails.getPay_str();
                    activity.payRemark = orderDetails.getTrade_no();
                    activity.payError = orderDetails.getOut_trade_no();
                    // Only payType "334" starts a countdown. An invalidSeconds value of 0 starts no
                    // countdown.
                    if (TextUtils.equals("334", activity.payType)) {
                        // countdownSeconds is kept on the activity even when it is 0.
                        activity.countdownSeconds = orderDetails.getInvalidSeconds();
                        if (activity.countdownSeconds != 0) {
                            activity.startCountDown(activity.countdownSeconds);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
    }
}
