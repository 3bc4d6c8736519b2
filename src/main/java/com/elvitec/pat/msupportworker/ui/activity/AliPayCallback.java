/*
 * Handles the server's reply to an Alipay order-pay request for SupportOrderPayActivity by copying
 * the returned pay string and trade numbers into the activity's fields. Loading is hidden first,
 * on success and on error alike. When serviceType is "1" and the activity already has paySuccess
 * set, it calls notifyPaySuccess and stores nothing. For service types other than "1", it may also
 * start the payment countdown.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.TextUtils;

import com.elvitec.pat.msupportworker.net.res.SupportOrderPayAliRes;

import app.support.api.OrderPayTask;

class AliPayCallback implements OrderPayTask.ResultListener {
    final SupportOrderPayActivity activity;

    AliPayCallback(SupportOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        SupportOrderPayAliRes res = (SupportOrderPayAliRes) object;
        // A non-zero code is dropped silently: there is no toast and no field changes.
        if (res.getCode() == 0) {
            if (TextUtils.equals("1", activity.serviceType)) {
                if (activity.paySuccess) {
                    activity.notifyPaySuccess();
                    return;
                }
                SupportOrderPayAliRes.OrderDetails obj = res.getObj();
                if (obj != null) {
                    activity.payParams = obj.getPay_str();
                    activity.extraFour = obj.getTrade_no();
                    activity.extraFive = obj.getOut_trade_no();
                }
                // Service type "1" returns here, so it never reaches the countdown logic below.
                return;
            }
            SupportOrderPayAliRes.OrderDetails obj = res.getObj();
            if (obj != null) {
                activity.payParams = obj.getPay_str();
                activity.extraFour = obj.getTrade_no();
                activity.extraFive = obj.getOut_trade_no();
                // For "334", invalidSeconds from the reply drives the countdown. Zero starts no
                // countdown.
                if (TextUtils.equals("334", activity.serviceType)) {
                    activity.countdownSeconds = obj.getInvalidSeconds();
                    if (activity.countdownSeconds != 0) {
                        activity.startCountDown(activity.countdownSeconds);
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
