/*
 * Handles the confirm-order reply on the shopping cart screen. On code 0 it opens
 * ConfirmOrderActivity with the returned order in the bundle. Otherwise it shows the server
 * message, and transport errors show their text.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.ConfirmOrderRes;

import app.drug.order.net.ConfirmOrderTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

class ConfirmOrderNavCallback implements ConfirmOrderTask.ConfirmOrderListener {
    final ShoppingCenterActivity activity;

    ConfirmOrderNavCallback(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        ConfirmOrderRes orderRes = (ConfirmOrderRes) obj;
        if (orderRes.getCode() == 0) {
            ConfirmOrderRes.ConfirmOrder order = orderRes.getObj();
            // The order object is passed without a null check, together with the string "1".
            IntentUtil.startActivityWithBundle(ConfirmOrderActivity.class, order, "1");
            return;
        }
        ToastUtil.showToast(orderRes.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
