/*
 * After an order is saved, opens VaccinePayActivity on code 0 or shows the server message
 * otherwise. Loading is hidden in every case.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.SaveVaccineOrderPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.SaveVaccineOrderRes;

class SaveOrderCallback implements SaveVaccineOrderPresenter.ResultListener {

    final VaccineConfirmActivity2 activity;

    SaveOrderCallback(VaccineConfirmActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.hideLoading();
        SaveVaccineOrderRes response = (SaveVaccineOrderRes) res;
        if (response.code == 0) {
            // Passes three strings in this order: servicePrice as stored (the raw value that
            // DetailsCallback divides by 100 for display), the new order id, and invalidSeconds
            // from the response.
            IntentUtil.startActivity(VaccinePayActivity.class, activity.detailsObj.servicePrice + "",
                                     response.obj.id + "", response.obj.invalidSeconds + "");
        } else {
            ToastUtil.showToast(response.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
