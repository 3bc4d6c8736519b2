/*
 * Delivers the order-details reply to SupportOrderDetailsActivity. Code 0 stores res.obj in
 * orderDetails and binds it to the views; any other code, or a transport error, shows a toast
 * instead. Loading is hidden in every case.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;

import app.support.api.OrderDetailsTask;
import app.util.ToastUtil;

class OrderDetailsCallback implements OrderDetailsTask.OrderDetailsResultListener {
    final SupportOrderDetailsActivity activity;

    OrderDetailsCallback(SupportOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        GetOrderDetailsRes res = (GetOrderDetailsRes) object;
        if (res.code == 0) {
            activity.orderDetails = res.obj;
            activity.bindOrderDetails(activity.orderDetails);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
