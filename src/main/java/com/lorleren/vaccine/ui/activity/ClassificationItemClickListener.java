/*
 * Opens SearchInstitutionActivity when a second-level vaccine item is tapped, passing the selected
 * classification and the tapped item's id as a string.
 */
package com.lorleren.vaccine.ui.activity;

import app.vaccine.adapter.VaccineListAdapter;
import app.util.IntentUtil;

import java.io.Serializable;

class ClassificationItemClickListener implements VaccineListAdapter.VaccineListItemListener {

    final VaccineAppointmentActivity activity;

    ClassificationItemClickListener(VaccineAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos, Object entity) {
        // selectedIndex is the String that SlotSelectListener writes from an int position, so
        // parsing it gives back that list index.
        Serializable data = activity.classifications.get(Integer.parseInt(activity.selectedIndex));
        IntentUtil.startActivityWithBundle(SearchInstitutionActivity.class, data, activity.details.get(pos).id + "");
    }

}
