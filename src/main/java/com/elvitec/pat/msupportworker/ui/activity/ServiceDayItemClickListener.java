/*
 * Applies a tapped service-day option: it marks the day selected in the adapter and copies its
 * dicValue into the quantity field.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.support.adapter.DayAdapter;

class ServiceDayItemClickListener implements DayAdapter.DaySelectListener {
    final ConfirmOrderActivity activity;

    ServiceDayItemClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelected(int position) {
        activity.dayAdapter.setSelectedPosition(position);
        activity.numberEdit.setText(activity.serviceDays.get(position).dicValue);
        // Setting the selection to the value's length places the cursor after its last character,
        // for example after both digits of "30".
        activity.numberEdit.setSelection(activity.serviceDays.get(position).dicValue.length());
    }
}
