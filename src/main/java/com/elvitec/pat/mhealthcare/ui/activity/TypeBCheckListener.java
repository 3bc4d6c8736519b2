/*
 * When diaRadio is checked, sets autoLoad to false so PressureLoadCallback uses the B data sets
 * and statB, then reloads through loadData. It does nothing otherwise.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

class TypeBCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BloodPressureActivity activity;

    TypeBCheckListener(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.diaRadio.isChecked()) {
            activity.autoLoad = false;
            activity.loadData();
        }
    }
}
