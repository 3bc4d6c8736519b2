/*
 * Counterpart of ModeOneCheckListener: sets showFlag to 0 while checkNoRadio is checked, reading
 * the radio itself rather than isChecked.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

class ModeZeroCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BindDeviceActivity activity;

    ModeZeroCheckListener(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.checkNoRadio.isChecked()) {
            activity.showFlag = 0;
        }
    }
}
