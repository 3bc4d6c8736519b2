/*
 * Handles the available start-time response for ConfirmOrderActivity by filling a bottom
 * StartTimePopup with the offered dates and showing it. This popup lives in activity.pickerHelper,
 * separate from the pickerDialog shared by the hospital and due-date callbacks.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.Gravity;

import com.elvitec.pat.msupportworker.net.res.StartTimeRes;

import app.support.api.AvailableTimePresenter;
import app.picker.StartTimePopup;
import app.util.AppHelper;
import app.util.ToastUtil;

import java.util.ArrayList;

class StartTimeCallback implements AvailableTimePresenter.AvailableTimeListener {
        final ConfirmOrderActivity activity;

        StartTimeCallback(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            activity.hideLoading();
            StartTimeRes res = (StartTimeRes) data;
            if (res.code == 0) {
                ArrayList<StartTimeRes.DateObj> dateList = res.obj.dateList;
                if (dateList != null && dateList.size() > 0) {
                    // The popup is created once, with the activity as its callback. Later
                    // responses reuse it and only replace its dates.
                    if (activity.pickerHelper == null) {
                        activity.pickerHelper = new StartTimePopup(activity);
                        activity.pickerHelper.setCallback(activity);
                    }
                    activity.pickerHelper.setDates(dateList);
                    activity.pickerHelper.show(Gravity.BOTTOM);
                    // The remark field's keyboard is closed after the popup has opened.
                    AppHelper.hideKeyboardFromView(activity, activity.remarkEdit);
                } else {
                    // A missing or empty date list shows a toast, and the popup is not opened.
                    ToastUtil.showToast("暂不选择时间");
                }
            } else {
                ToastUtil.showToast(res.msg);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
        }
    }
