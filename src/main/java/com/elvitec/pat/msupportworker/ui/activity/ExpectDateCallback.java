/*
 * Handles the due-date options response for ConfirmOrderActivity. A non-empty list is loaded into
 * the shared bottom picker, which is then shown. An empty list, a non-zero code or an error only
 * hide the loading indicator and show a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.GetExpectDateRes;

import app.support.api.ExpectDateTask;
import app.picker.SexAgeHeightPopup;
import app.util.AppHelper;
import app.util.ToastUtil;

import java.util.ArrayList;

class ExpectDateCallback implements ExpectDateTask.ExpectDateResultListener {
        final ConfirmOrderActivity activity;

        ExpectDateCallback(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            GetExpectDateRes data = (GetExpectDateRes) res;
            if (data.code == 0) {
                ArrayList<String> list = data.list;
                // A null or empty list shows a toast instead of opening an empty picker.
                if (list != null && list.size() > 0) {

                    // activity.pickerDialog is the same popup that HospitalListCallback fills with
                    // hospitals. It is created at most once, with the activity as its callback,
                    // and later responses reuse it and only replace its items.
                    if (activity.pickerDialog == null) {
                        activity.pickerDialog = new SexAgeHeightPopup(activity);
                        activity.pickerDialog.setCallback(activity);
                    }
                    activity.pickerDialog.setItems(list);
                    activity.pickerDialog.show(Gravity.BOTTOM);
                    // Closes the soft keyboard opened for the remark field once the picker has
                    // been shown.
                    AppHelper.hideKeyboardFromView(activity, activity.remarkEdit);
                } else {
                    ToastUtil.showToast("暂不可选择预产期");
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
