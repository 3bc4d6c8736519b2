/*
 * Handles the outcome of a cancel-order task for the order details screen. Both outcomes first
 * dismiss the loading dialog and show a toast: the response's msg on success, or the error text on
 * failure. Only a response whose succ flag is set posts a SecondaryEvent on the default EventBus.
 */
package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;
import app.vaccine.order.CancelOrderTask;
import app.event2.SecondaryEvent;

class CancelOrderResultListener implements CancelOrderTask.ResultListener {
    final VaccineOrderDetailsActivity activity;

    CancelOrderResultListener(VaccineOrderDetailsActivity vaccineOrderDetailsActivity) {
        this.activity = vaccineOrderDetailsActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        VaccineDetailsRes vaccineDetailsRes = (VaccineDetailsRes) obj;
        ToastUtil.showToast(vaccineDetailsRes.msg);
        if (vaccineDetailsRes.succ) {
            EventBus.getDefault().post(new SecondaryEvent());
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
