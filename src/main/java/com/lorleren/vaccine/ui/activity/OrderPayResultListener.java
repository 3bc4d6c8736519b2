/*
 * Stores the order-payment response on VaccinePayActivity, and both outcomes dismiss the loading
 * dialog. With code 0, the pay string, trade number and out trade number are copied into
 * wechatPayJson, tradeNote and extraNote. AliPayRunnable later hands wechatPayJson to PayTask. Any
 * other code only shows the response message, and errors show nothing.
 */
package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.OrderPayAliRes;

import app.util.ToastUtil;
import app.vaccine.order.OrderPayPresenter;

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
            OrderPayAliRes.OrderDetails details = activity.payResult.getObj();
            activity.wechatPayJson = details.getPay_str();
            activity.tradeNote = details.getTrade_no();
            activity.extraNote = details.getOut_trade_no();
            return;
        }
        ToastUtil.showToast(activity.payResult.getMsg());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
    }
}
