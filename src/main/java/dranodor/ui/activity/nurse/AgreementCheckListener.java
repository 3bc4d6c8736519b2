/*
 * Copies the checkbox state into AddServiceAddressActivity's defaultSelection field as an integer
 * flag: 1 when checked, 0 when unchecked.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddServiceAddressActivity activity;

    AgreementCheckListener(AddServiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.defaultSelection = 1;
        } else {
            activity.defaultSelection = 0;
        }
    }
}
