/*
 * Reacts to changes of the range radio buttons on BloodSugarActivity by switching to the yearly
 * period.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

import app.drawable.DrawableResources;

class TimeRangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BloodSugarActivity activity;

    TimeRangeCheckListener(BloodSugarActivity bloodSugarActivity) {
        activity = bloodSugarActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This runs for any button it is attached to, whether checked or unchecked, but acts only
        // while yearRadio is checked. It then sets periodType to year, reloads the data, gives the
        // year button the gray shape, and gives day, week and month the white one.
        if (activity.yearRadio.isChecked()) {
            activity.periodType = "year";
            activity.loadSugarData();
            activity.dayRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.weekRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.monthRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.yearRadio.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
        }
    }
}
