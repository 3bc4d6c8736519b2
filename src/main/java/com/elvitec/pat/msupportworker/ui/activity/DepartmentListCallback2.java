/*
 * Handles the department-list reply for ConfirmOrderActivity. It always clears the loading
 * indicator first. Then it either fills the activity's department list and opens a bottom picker,
 * or shows a toast. The picker popup is created once and kept on the activity, so later successful
 * replies reuse it and only replace its departments.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetDepRes;

import java.util.ArrayList;

import app.picker.SexAgeHeightPopup;
import app.support.api.DepTask;
import app.util.AppHelper;
import app.util.ToastUtil;

class DepartmentListCallback2 implements DepTask.DepResultListener {
    final ConfirmOrderActivity activity;

    DepartmentListCallback2(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        GetDepRes res = (GetDepRes) object;
        if (res.code == 0) {
            ArrayList<GetDepRes.DepObjDes> carerHospitalDeptVoList = res.obj.carerHospitalDeptVoList;
            // A null or empty list shows a toast saying this hospital has no selectable
            // departments and asking the user to contact customer service; the departments already
            // on the activity are left as they were.
            if (carerHospitalDeptVoList != null && carerHospitalDeptVoList.size() > 0) {
                // Clearing before adding keeps the activity's list equal to the latest reply, with
                // no duplicates left from earlier calls.
                activity.departments.clear();
                activity.departments.addAll(carerHospitalDeptVoList);
                if (activity.pickerDialog == null) {
                    activity.pickerDialog = new SexAgeHeightPopup(activity);
                    activity.pickerDialog.setCallback(activity);
                }
                activity.pickerDialog.setDepartments(activity.departments);
                activity.pickerDialog.show(Gravity.BOTTOM);
                // The keyboard raised by the remark field is hidden while the picker is on screen.
                AppHelper.hideKeyboardFromView(activity, activity.remarkEdit);
            } else {
                ToastUtil.showToast("此医院暂无可选科室，请联系客服");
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
