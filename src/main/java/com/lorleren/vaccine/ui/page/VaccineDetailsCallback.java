/*
 * Receives the outcome of a CompleteReceiveTask request for MVaccineOrderListPage. Both outcomes
 * hide the page's loading indicator and toast a message, and only a response with succ set posts a
 * SecondaryEvent on the default EventBus.
 */
package com.lorleren.vaccine.ui.page;

import app.vaccine.order.CompleteReceiveTask;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class VaccineDetailsCallback implements CompleteReceiveTask.ResultListener {
    final MVaccineOrderListPage page;

    VaccineDetailsCallback(MVaccineOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object object) {
        this.page.hideLoading();
        // The cast assumes the task delivers a VaccineDetailsRes; any other type throws
        // ClassCastException.
        VaccineDetailsRes orderRet = (VaccineDetailsRes) object;
        ToastUtil.showToast(orderRet.msg);
        if (orderRet.succ) {
            EventBus.getDefault().post(new SecondaryEvent());
        }
    }

    @Override
    public void onError(String err) {
        this.page.hideLoading();
        ToastUtil.showToast(err);
    }
}
