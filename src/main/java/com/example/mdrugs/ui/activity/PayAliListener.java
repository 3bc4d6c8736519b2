/*
 * Handles the pay-order response. On code 0 with ownSelected set it finishes the payment at once;
 * otherwise it stores pay_str in payData, which AlipayRunnable later pays with, trade_no in
 * couponCode and out_trade_no in remark. A non-zero code or an error only dismisses loading.
 */
package com.example.mdrugs.ui.activity;

import app.drug.order.net.OrderPayTask;

import com.example.mdrugs.net.res.OrderPayAliRes;

class PayAliListener implements OrderPayTask.Listener {

    final DrugPayActivity activity;

    PayAliListener(DrugPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoading();
        OrderPayAliRes res = (OrderPayAliRes) data;
        if (res.getCode() == 0) {
            if (this.activity.ownSelected) {
                this.activity.onPayFinished();
            } else {
                OrderPayAliRes.OrderDetails details = res.getObj();
                this.activity.payData = details.getPay_str();
                this.activity.couponCode = details.getTrade_no();
                this.activity.remark = details.getOut_trade_no();
            }
        }

    }

    @Override
    public void onError(String message) {
        this.activity.dismissLoading();
    }
}
