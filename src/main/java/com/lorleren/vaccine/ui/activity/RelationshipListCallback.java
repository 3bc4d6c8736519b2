/*
 * Loads the relationship options for AddVaccinePersonActivity from a patient-details reply. It
 * replaces the activity's relationshipTypes in place when the reply carries entries, and toasts
 * the message on a non-zero code or error.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.order.PatientInfoTask;

import com.lorleren.vaccine.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

class RelationshipListCallback implements PatientInfoTask.ResultListener {
    final AddVaccinePersonActivity activity;

    RelationshipListCallback(AddVaccinePersonActivity addVaccinePersonActivity) {
        this.activity = addVaccinePersonActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetPatientDetailsRes res = (GetPatientDetailsRes) obj;
        if (res.code == 0) {
            ArrayList<GetPatientDetailsRes.AddressType> relationshipList = res.obj.relationshipList;
            // A null or empty list keeps the previous entries. clear plus addAll keep the same
            // list object, so anything holding relationshipTypes sees the new entries.
            if (relationshipList != null && relationshipList.size() > 0) {
                activity.relationshipTypes.clear();
                activity.relationshipTypes.addAll(relationshipList);
            }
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
