/*
 * Handles the result of the immediate-appointment request. On code 0 it stamps the chosen detail
 * id, patient and date onto the activity's detailsObj and opens VaccineConfirmActivity2 with it.
 * Otherwise it shows the server message. Every path hides the loading indicator first.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.ImmediateAppointmentPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

class AppointmentDetailCallback implements ImmediateAppointmentPresenter.ResultListener {

    final VaccineConfirmActivity activity;

    AppointmentDetailCallback(VaccineConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.hideLoading();
        VaccineDetailsRes response = (VaccineDetailsRes) res;
        // Only code 0 counts as success; appointmentDate comes from DaySelectListener and
        // detailsObj from DetailsCallback.
        if (response.code == 0) {
            activity.detailsObj.detailId = activity.detailId;
            activity.detailsObj.patientId = activity.selectedPerson.id;
            activity.detailsObj.mChoosedDate = activity.appointmentDate;
            activity.detailsObj.patientName = activity.selectedPerson.name;
            IntentUtil.startActivityWithBundle(VaccineConfirmActivity2.class, activity.detailsObj);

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
