/*
 * Takes the buy-now reply for the confirm-order screen. When the reply has code 0 and a non-null
 * order object, it stores that object as the activity's confirmOrder and redraws the view. Any
 * other code shows the server message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.ConfirmOrderRes;

import app.drug.order.net.BuyNowTask;
import app.util.ToastUtil;

class ConfirmOrderCallback implements BuyNowTask.Listener {
    final ConfirmOrderActivity activity;

    ConfirmOrderCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        ConfirmOrderRes orderRes = (ConfirmOrderRes) obj;
        if (orderRes.getCode() == 0) {
            // A code-0 reply without an order leaves the previous confirmOrder and view untouched
            // and shows nothing.
            if (orderRes.getObj() != null) {
                this.activity.confirmOrder = orderRes.getObj();
                this.activity.refreshView();
                return;
            }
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
