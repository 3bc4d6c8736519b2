/*
 * Handles the result of UpdateOrderDateTask for VaccineOrderDetailsActivity. Either outcome hides
 * the loading view and shows the message as a toast. A SecondaryEvent is posted on the default
 * EventBus only when the reply's succ flag is true.
 */
package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

import app.vaccine.order.UpdateOrderDateTask;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

class RefundOrderCallback implements UpdateOrderDateTask.ResultListener {
    final VaccineOrderDetailsActivity activity;

    RefundOrderCallback(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        ToastUtil.showToast(res.msg);
        // A reply with succ false only shows its msg and posts nothing.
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
