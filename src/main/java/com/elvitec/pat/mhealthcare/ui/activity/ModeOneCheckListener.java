/*
 * Sets BindDeviceActivity.showFlag to 1 while checkYesRadio is checked. It reads that radio's
 * state rather than the callback argument. ModeZeroCheckListener sets the flag to 0.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

class ModeOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BindDeviceActivity activity;

    ModeOneCheckListener(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.checkYesRadio.isChecked()) {
            activity.showFlag = 1;
        }
    }
}
