/*
 * Records the day string of the tapped calendar cell as the activity's appointmentDate, which
 * AppointmentDetailCallback later copies into detailsObj.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.adapter.SubscribeDateAdapter;

class DaySelectListener implements SubscribeDateAdapter.SubscribeDateSelectedListener {

    final VaccineConfirmActivity activity;

    DaySelectListener(VaccineConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int pos) {
        // Positions index timeList, including the blank leading cells that TimeListCallback
        // inserts with day set to "".
        activity.appointmentDate = activity.timeList.get(pos).day;
    }

}
