/*
 * Maps a compound button's checked state onto the activity's defaultSelection: 1 when checked, 0
 * when unchecked. Every check change overwrites the previous value.
 */
package dranodor.ui.activity.new_crown;

import android.widget.CompoundButton;

class VaccinationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddServiceAddressActivity222 activity;

    VaccinationCheckListener(AddServiceAddressActivity222 addServiceAddressActivity222) {
        this.activity= addServiceAddressActivity222;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches assign a value, so defaultSelection always follows the latest state of the
        // button.
        if (isChecked) {
            activity.defaultSelection = 1;
        } else {
            activity.defaultSelection = 0;
        }
    }

}
