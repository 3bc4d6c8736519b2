/*
 * Handles taps on a top-level classification: it highlights the item, records its position and
 * reloads the second-level list for it.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.adapter.ClassificationAdapter;

class SlotSelectListener implements ClassificationAdapter.ItemClickListener {

    final VaccineAppointmentActivity activity;
    final ClassificationAdapter       selector;

    SlotSelectListener(VaccineAppointmentActivity activity, ClassificationAdapter selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onItemClick(int postion, Object entity) {
        selector.setSelectedPosition(postion);
        // Stored as a String before the load, so ClassificationItemClickListener, which parses it
        // back, sees the new position.
        activity.selectedIndex = postion + "";
        activity.loadClassificationDetail();
    }

}
