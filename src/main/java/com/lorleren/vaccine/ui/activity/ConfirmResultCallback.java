/*
 * Handles the subscription request from the first confirm screen: it hides loading, shows the
 * server message, and on success reloads the vaccine details so DetailsCallback redraws the button
 * and tip for the new subscription state.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.SubscriptionPresenter;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

class ConfirmResultCallback implements SubscriptionPresenter.ResultListener {

    final VaccineConfirmActivity activity;

    ConfirmResultCallback(VaccineConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.hideLoading();
        VaccineDetailsRes response = (VaccineDetailsRes) res;
        if (response != null) {
            ToastUtil.showToast(response.msg);
            // Success is judged by succ here rather than by code == 0.
            if (response.succ) {
                activity.loadVaccineDetails();
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
