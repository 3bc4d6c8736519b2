/*
 * Handles the result of changing an appointment date for the order whose id was captured at
 * construction. On success it shows the message, posts a SecondaryEvent on the default EventBus,
 * and then asks orderPage to update that order's date.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.UpdateOrderDateTask;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class OrderPayCallback implements UpdateOrderDateTask.ResultListener {

    final VaccineOrderActivity activity;
    final String orderId;

    OrderPayCallback(VaccineOrderActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        ToastUtil.showToast(res.msg);
        if (res.succ) {
            SecondaryEvent sEvent = new SecondaryEvent();
            EventBus.getDefault().post(sEvent);
            // Runs only when succ is true, after the event has been posted.
            activity.orderPage.updateAppointmentDate(orderId);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
