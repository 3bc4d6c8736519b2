/*
 * Handles the order-pay response for NursePayActivity, and every path hides loading. On code 0 it
 * branches on the activity's payType. For "1", a payment already marked successful shows the
 * success view, and otherwise the returned pay string, trade number and out-trade number are
 * stored on the activity. Any other type always stores those fields. For "334" the returned
 * invalidSeconds is also kept and can start the countdown. Errors and non-zero codes do nothing
 * more.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import app.nurse.request.OrderPayPresenter;
import dranodor.net.res.nurse.OrderPayAliRes;

class NursePayQueryCallback implements OrderPayPresenter.OrderPayListener {
    final NursePayActivity activity;

    NursePayQueryCallback(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        OrderPayAliRes res = (OrderPayAliRes) obj;
        if (res.getCode() == 0) {
            // TextUtils.equals is null-safe, so a null payType takes the else branch.
            if (TextUtils.equals("1", this.activity.payType)) {
                if (this.activity.paySuccess) {
                    this.activity.showPaySuccess();
                } else {
                    OrderPayAliRes.OrderDetails details = res.getObj();
                    this.activity.payInfoJson = details.getPay_str();
                    this.activity.payDesc = details.getTrade_no();
                    this.activity.payHint = details.getOut_trade_no();
                }
            } else {
                OrderPayAliRes.OrderDetails details = res.getObj();
                this.activity.payInfoJson = details.getPay_str();
                this.activity.payDesc = details.getTrade_no();
                this.activity.payHint = details.getOut_trade_no();
                if (TextUtils.equals("334", this.activity.payType)) {
                    this.activity.countdownSeconds = details.getInvalidSeconds();
                    // A value of 0 starts no countdown. Any other value, for example 900, is
                    // passed to startCountDown unchanged.
                    if (this.activity.countdownSeconds != 0) {
                        this.activity.startCountDown(this.activity.countdownSeconds);
                    }
                }
            }
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
    }
}
