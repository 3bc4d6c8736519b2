/*
 * Handles the result of CompleteReceiveTask for VaccineOrderDetailsActivity. Success and error
 * both hide the loading view and show the message as a toast. A SecondaryEvent goes to the default
 * EventBus only when the reply's succ flag is true.
 */
package com.lorleren.vaccine.ui.activity;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

import app.vaccine.order.CompleteReceiveTask;
import app.event2.SecondaryEvent;
import app.util.ToastUtil;

class ChangeOrderCallback implements CompleteReceiveTask.ResultListener {
    final VaccineOrderDetailsActivity activity;

    ChangeOrderCallback(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        ToastUtil.showToast(res.msg);
        // A reply with succ false only shows its msg.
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
