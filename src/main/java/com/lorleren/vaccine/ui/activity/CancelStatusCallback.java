/*
 * Handles the reply to the cancel request from RegisterDetailsActivity. On succ it rewrites the
 * shared registration to status "4" with its display text, redraws the status view and posts that
 * same object on EventBus; otherwise it toasts the server message.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.order.SubscriptionPresenter;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class CancelStatusCallback implements SubscriptionPresenter.ResultListener {
    final RegisterDetailsActivity activity;

    CancelStatusCallback(RegisterDetailsActivity registerDetailsActivity) {
        this.activity = registerDetailsActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        // Success is read from succ here, not from code as in the patient callbacks.
        if (res.succ) {
            activity.registration.status = "4";
            activity.registration.changeStatus = "已取消";
            activity.updateStatusView();
            // The mutated registration itself is the event, so subscribers receive the new status
            // and text.
            EventBus.getDefault().post(activity.registration);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
