/*
 * Handles the hospital list response for ConfirmOrderActivity. A non-empty list replaces the
 * contents of activity.hospitals. The activity's firstLoad flag then decides the outcome: on first
 * load a default hospital is chosen without showing anything, and otherwise the shared bottom
 * picker is filled with the hospitals and shown. An empty list, a non-zero code or an error only
 * show a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetHosRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import app.support.api.HospitalManagerTask;
import app.picker.SexAgeHeightPopup;
import app.util.ToastUtil;

import java.util.ArrayList;

class HospitalListCallback implements HospitalManagerTask.HospitalManagerResultListener {
        final ConfirmOrderActivity activity;

        HospitalListCallback(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            GetHosRes data = (GetHosRes) res;
            if (data.code == 0) {
                ArrayList<GetPatientDetailsRes.SysHosObj> hosList = data.obj.carerCompanyHospitalList;
                if (hosList != null && hosList.size() > 0) {
                    // The list is cleared and refilled in place rather than replaced, so anything
                    // already holding the activity.hospitals object sees the new entries.
                    activity.hospitals.clear();
                    activity.hospitals.addAll(hosList);
                    // On first load, picks the first hospital in list order whose non-empty name
                    // contains the fixed name fragment. If no name matches, defaultHospital keeps
                    // its previous value. No popup is shown in this branch.
                    if (activity.firstLoad) {
                        for (int i = 0; i < activity.hospitals.size(); i++) {
                            GetPatientDetailsRes.SysHosObj hosObj = activity.hospitals.get(i);
                            if (!TextUtils.isEmpty(hosObj.hospitalName)) {
                                if (hosObj.hospitalName.contains("北京燕化")) {
                                    activity.defaultHospital = hosObj;
                                    break;
                                }
                            }
                        }
                    } else {
                        // This is the same lazily created popup that ExpectDateCallback fills with
                        // items; here it receives the hospital list instead.
                        if (activity.pickerDialog == null) {
                            activity.pickerDialog = new SexAgeHeightPopup(activity);
                            activity.pickerDialog.setCallback(activity);
                        }
                        activity.pickerDialog.setHospitals(activity.hospitals);
                        activity.pickerDialog.show(Gravity.BOTTOM);
                    }
                } else {
                    ToastUtil.showToast("该地区无可服务医院");
                }
            } else {
                ToastUtil.showToast(data.msg);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
        }
    }
