/*
 * Handles the reply to the notify request from RegisterDetailsActivity. On succ it sets the shared
 * registration to status "0" with its display text, redraws the status view and posts that same
 * object on EventBus; otherwise it toasts the message.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.order.SubscriptionPresenter;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class NotifyStatusCallback implements SubscriptionPresenter.ResultListener {
    final RegisterDetailsActivity activity;

    NotifyStatusCallback(RegisterDetailsActivity registerDetailsActivity) {
        this.activity = registerDetailsActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        // Same flow as CancelStatusCallback; only the status code and the text written differ.
        if (res.succ) {
            activity.registration.status = "0";
            activity.registration.changeStatus = "待通知";
            activity.updateStatusView();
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
