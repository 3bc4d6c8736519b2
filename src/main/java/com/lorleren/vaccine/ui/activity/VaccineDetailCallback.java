/*
 * Shows the outcome of a request made from VaccinePersonListActivity by toasting whatever message
 * comes back, after clearing the loading state.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.order.AddPatientTask;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

class VaccineDetailCallback implements AddPatientTask.ResultListener {
    final VaccinePersonListActivity activity;

    VaccineDetailCallback(VaccinePersonListActivity vaccinePersonListActivity) {
        this.activity = vaccinePersonListActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        // There is no code or succ check: the server's msg is toasted for good and bad results
        // alike, and the person list is not refreshed here.
        if (res != null) {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
