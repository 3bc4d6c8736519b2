/*
 * Opens VaccineAppointmentActivity when a vaccine item is tapped, passing the whole vaccineList
 * and the tapped index as a string (row 2 sends "2"); obj is ignored.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.IntentUtil;
import app.vaccine.adapter.ServiceItemAdapter;

/**
 * 添加预约
 */
class VaccineItemClickListener implements ServiceItemAdapter.ItemClickListener {
    final MainActivityVaccine activity;

    VaccineItemClickListener(MainActivityVaccine mainActivityVaccine) {
        this.activity = mainActivityVaccine;
    }

    @Override
    public void onItemClick(int i, Object obj) {
        IntentUtil.startActivityWithBundle(VaccineAppointmentActivity.class, activity.vaccineList, new String[]{"" + i});
    }
}
