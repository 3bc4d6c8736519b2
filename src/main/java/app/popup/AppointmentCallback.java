/*
 * Handles the day-list result that ChooseDatePopup's loadMonth requests through TimeListTask. On
 * success it writes the month title, replaces the popup's shared dayItems with the returned days,
 * prepends blank cells for the weekday offset, then builds a fresh SubscribeDateAdapter2 wired to
 * a DaySelectListener and attaches it to the seven-column grid. A failed response or a transport
 * error only shows a toast. It reads and writes the owner's package-private fields, so the owner's
 * views must already exist.
 */
package app.popup;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import app.vaccine.order.TimeListTask;
import app.vaccine.adapter.SubscribeDateAdapter2;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;

class AppointmentCallback implements TimeListTask.ResultListener {
    final ChooseDatePopup owner;

    AppointmentCallback(ChooseDatePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        VaccineTimeListRes vaccineTimeList = (VaccineTimeListRes) result;
        // A successful response with a null obj, or with a null day list, returns silently and
        // leaves the previous month's grid in place.
        if (vaccineTimeList.succ) {
            VaccineTimeListRes.VaccineTimeListObj vaccineTimeListObj = vaccineTimeList.obj;
            if (vaccineTimeListObj == null) {
                return;
            }
            owner.monthTitle.setText(vaccineTimeListObj.monthTitle);
            Logger.log("vaccineTimeListObj " + new Gson().toJson(vaccineTimeListObj));
            ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> appointmentTimeDayList = vaccineTimeListObj.appointmentTimeDayList;
            if (appointmentTimeDayList != null) {
                // Clearing before adding drops the previous month's days, so paging through months
                // never mixes entries.
                owner.dayItems.clear();
                owner.dayItems.addAll(appointmentTimeDayList);
                // The weekValue of the first returned day sets how many blank cells are needed.
                int day = appointmentTimeDayList.get(0).weekValue;
                // pad with blank days so the first day of the month lands in its weekday column
                if (day != 7) {
                    // With weekValue 3, three blanks are inserted at index 0, so the first real
                    // day sits in the fourth column; with 7, none are added and it takes the first
                    // column.
                    for (int index = 0; index < day; index++) {
                        VaccineTimeListRes.VaccineTimeListObjDe item = new VaccineTimeListRes.VaccineTimeListObjDe();
                        // An empty day string marks a padding cell, and confirming it is rejected
                        // because the selected date would be empty.
                        item.day = "";
                        item.isCloudAppointment = "0";
                        item.isAppointmentFull = "0";
                        owner.dayItems.add(0, item);
                    }
                }
                // A new adapter is created for each result, so the click listener has to be set
                // again every time.
                owner.adapter = new SubscribeDateAdapter2(owner.dayItems, owner.activity.getResources(), owner.activity);
                owner.adapter.setOnDateClickListener(new DaySelectListener(this));
                owner.dateList.setAdapter(owner.adapter);
                Logger.log("appointmentTimeDayList " + new Gson().toJson(appointmentTimeDayList));
                return;
            }
            return;
        }
        ToastUtil.showToast(vaccineTimeList.msg);
    }

    @Override
    public void onError(String str) {
        ToastUtil.showToast(str);
    }
}
