/*
 * Fills the appointment calendar from the time-list response. On succ it sets the month title,
 * replaces timeList with the returned days, pads the front with blank cells and refreshes
 * timeAdapter. Failures show the message. A null obj or null day list leaves the grid untouched.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.order.TimeListTask;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import java.util.ArrayList;

class TimeListCallback implements TimeListTask.ResultListener {

    final VaccineConfirmActivity activity;

    TimeListCallback(VaccineConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        VaccineTimeListRes res = (VaccineTimeListRes) object;
        if (res.succ) {
            VaccineTimeListRes.VaccineTimeListObj obj = res.obj;
            if (obj != null) {
                activity.tvMonth.setText(obj.monthTitle);
                ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> list = obj.appointmentTimeDayList;
                if (list != null) {
                    // Cleared and refilled in place, so the list that DaySelectListener indexes
                    // stays the same object.
                    activity.timeList.clear();
                    activity.timeList.addAll(list);

                    // pad the start of the grid with empty days up to the first weekday
                    VaccineTimeListRes.VaccineTimeListObjDe de = list.isEmpty() ? null : list.get(0);
                    // A blank is inserted at index 0 weekValue times: if the first day's weekValue
                    // is 3, three blanks precede it. A value of 7 adds none, and an empty list
                    // adds none.
                    if (de != null && de.weekValue != 7) {
                        for (int i = 0; i < de.weekValue; i++) {
                            VaccineTimeListRes.VaccineTimeListObjDe d = new VaccineTimeListRes.VaccineTimeListObjDe();
                            d.day = "";
                            d.isCloudAppointment = "0";
                            d.isAppointmentFull = "0";
                            activity.timeList.add(0, d);
                        }
                    }

                    activity.timeAdapter.notifyDataSetChanged();
                }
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
