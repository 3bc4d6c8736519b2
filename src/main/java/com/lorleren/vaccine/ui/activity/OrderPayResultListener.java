package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.OrderPayAliRes;

import app.util.ToastUtil;
import app.vaccine.order.OrderPayPresenter;

/**
 * Stores the pay-order response on the activity. Code 0 means the order was created, and its pay
 * string and trade numbers are copied for the pay step.
 */
class OrderPayResultListener implements OrderPayPresenter.ResultListener {
    final VaccinePayActivity activity;

    OrderPayResultListener(VaccinePayActivity vaccinePayActivity) {
        this.activity = vaccinePayActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        activity.payResult = (OrderPayAliRes) obj;
        if (activity.payResult.getCode() == 0) {
            OrderPayAliRes.OrderDetails obj2 = activity.payResult.getObj();
            VaccinePayActivity vaccinePayActivity = activity;
            vaccinePayActivity.wechatPayJson = obj2.getPay_str();
            VaccinePayActivity vaccinePayActivity2 = activity;
            vaccinePayActivity2.tradeNote = obj2.getTrade_no();
            VaccinePayActivity vaccinePayActivity3 = activity;
            vaccinePayActivity3.extraNote = obj2.getOut_trade_no();
            return;
        }
        // A nonzero code only shows the server message. The pay string and trade numbers keep
        // whatever values they held before.
        ToastUtil.showToast(activity.payResult.getMsg());
    }

    @Override
    public void onError(String str) {
        // An error only closes the dialog. No message is shown.
        activity.dismissLoading();
    }
}
