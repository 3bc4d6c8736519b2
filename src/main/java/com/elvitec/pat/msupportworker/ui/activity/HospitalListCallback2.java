/*
 * Receives the hospital list for SubmitInfoActivity and then either picks a default hospital or
 * opens the picker. With autoSelectHospital set, it scans the list for the first hospital whose
 * name contains a fixed fragment and stores that as defaultHospital. Otherwise it builds the
 * servicePicker popup if needed, hands it the list and shows it at the bottom.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetHosRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import java.util.ArrayList;

import app.picker.SexAgeHeightPopup;
import app.support.api.HospitalManagerTask;
import app.util.ToastUtil;

class HospitalListCallback2 implements HospitalManagerTask.HospitalManagerResultListener {
    final SubmitInfoActivity activity;

    HospitalListCallback2(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        GetHosRes res = (GetHosRes) response;
        if (res.code == 0) {
            // A missing or empty list keeps the old hospitals and only shows a toast.
            ArrayList<GetPatientDetailsRes.SysHosObj> list = res.obj.carerCompanyHospitalList;
            if (list != null && list.size() > 0) {
                activity.hospitals.clear();
                activity.hospitals.addAll(list);
                if (activity.autoSelectHospital) {
                    GetPatientDetailsRes.SysHosObj sysHosObj;
                    // The return exits on the first match, so later matches are ignored; with no
                    // match, defaultHospital keeps its previous value.
                    for (int i = 0; i < activity.hospitals.size(); i++) {
                        sysHosObj = activity.hospitals.get(i);
                        if (!TextUtils.isEmpty(sysHosObj.hospitalName) && sysHosObj.hospitalName.contains("北京燕化")) {
                            activity.defaultHospital = sysHosObj;
                            return;
                        }
                    }
                } else {
                    // The picker is built once and then reused, with the activity itself as its
                    // callback.
                    if (activity.servicePicker == null) {
                        activity.servicePicker = new SexAgeHeightPopup(activity);
                        activity.servicePicker.setCallback(activity);
                    }
                    // The list is handed over on every reply so the picker shows the latest
                    // hospitals.
                    activity.servicePicker.setHospitals(activity.hospitals);
                    activity.servicePicker.show(Gravity.BOTTOM);
                }
            } else {
                ToastUtil.showToast("该地区无可服务医院");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
