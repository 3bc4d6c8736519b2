/*
 * Handles the cancel-order result: it hides loading and shows the server message. On success it
 * posts a new SecondaryEvent on the default EventBus, so subscribers registered there learn that
 * the order changed.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.CancelOrderTask;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class OrderEventCallback implements CancelOrderTask.ResultListener {

    final VaccineOrderActivity activity;

    OrderEventCallback(VaccineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        ToastUtil.showToast(res.msg);
        // When succ is false the message is only shown and no event is posted.
        if (res.succ) {
            SecondaryEvent sEvent = new SecondaryEvent();
            EventBus.getDefault().post(sEvent);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
