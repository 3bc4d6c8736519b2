/*
 * When sysRadio is checked, sets autoLoad to true so PressureLoadCallback uses the A data sets and
 * statA, then reloads through loadData. It does nothing otherwise.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

class TypeACheckListener implements CompoundButton.OnCheckedChangeListener {
    final BloodPressureActivity activity;

    TypeACheckListener(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.sysRadio.isChecked()) {
            activity.autoLoad = true;
            activity.loadData();
        }
    }
}
