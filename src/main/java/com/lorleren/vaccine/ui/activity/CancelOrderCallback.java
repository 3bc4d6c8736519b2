/*
 * Handles the reply to a cancel-order request for VaccineOrderDetailsActivity. Both outcomes hide
 * the loading view and show a toast with the message. Only a reply whose succ is true also posts a
 * SecondaryEvent on the default EventBus.
 */
package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

import app.vaccine.order.CancelOrderPresenter;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

class CancelOrderCallback implements CancelOrderPresenter.ResultListener {
    final VaccineOrderDetailsActivity activity;

    CancelOrderCallback(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        ToastUtil.showToast(res.msg);
        // A reply with succ false still shows its msg, but posts no event.
        if (res.succ) {
            EventBus.getDefault().post(new SecondaryEvent());
        }
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
