/*
 * When selfNoRadio becomes checked, sets BindDeviceActivity.selfFlag to 0 and empties the ID
 * number, phone and name fields.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

class ClearPatientInfoListener implements CompoundButton.OnCheckedChangeListener {
    final BindDeviceActivity activity;

    ClearPatientInfoListener(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads selfNoRadio's own state rather than isChecked, so it acts only while that radio is
        // checked, whichever button fired.
        if (activity.selfNoRadio.isChecked()) {
            activity.selfFlag = 0;
            activity.idNumberAEdit.setText("");
            activity.phoneAEdit.setText("");
            activity.nameAEdit.setText("");
        }
    }
}
