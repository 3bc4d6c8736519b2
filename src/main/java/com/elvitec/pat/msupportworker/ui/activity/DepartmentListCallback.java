/*
 * Handles the department lookup result for SubmitInfoActivity. On a zero result code with a
 * non-empty list, it replaces the activity's departments and shows a popup picker at the bottom of
 * the screen. Otherwise it shows a toast: a fixed message for an empty or null list, the server
 * message for a non-zero code, or the error description. Every path first hides the activity's
 * loading indicator.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetDepRes;

import app.support.api.DepTask;
import app.picker.SexAgeHeightPopup;
import app.util.ToastUtil;

import java.util.ArrayList;

class DepartmentListCallback implements DepTask.DepResultListener {

    final SubmitInfoActivity activity;

    DepartmentListCallback(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {

        activity.hideLoading();
        GetDepRes res = ((GetDepRes)obj);
        if (res.code == 0) {
            ArrayList<GetDepRes.DepObjDes> list = res.obj.carerHospitalDeptVoList;
            if (list != null && list.size() > 0) {
                // Clearing before adding makes each successful lookup replace the earlier
                // departments instead of appending duplicates.
                activity.departments.clear();
                activity.departments.addAll(list);
                // The picker is created once and kept on the activity; later results only refresh
                // its departments before showing it again.
                if (activity.servicePicker == null) {
                    activity.servicePicker = new SexAgeHeightPopup(activity);
                    activity.servicePicker.setActivity(activity);
                }
                activity.servicePicker.setDepartments(activity.departments);
                activity.servicePicker.show(Gravity.BOTTOM);

            } else {
                ToastUtil.showToast("\u6b64\u533b\u9662\u6682\u65e0\u53ef\u9009\u79d1\u5ba4\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String desc) {

        activity.hideLoading();
        ToastUtil.showToast(desc);
    }

}
