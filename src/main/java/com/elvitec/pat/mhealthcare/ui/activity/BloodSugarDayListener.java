/*
 * When the day button of BloodSugarActivity ends up checked, sets the shared periodType to "day",
 * calls loadSugarData, and gives the day button the gray selected shape while week, month and year
 * get the white one.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

import app.drawable.DrawableResources;

class BloodSugarDayListener implements CompoundButton.OnCheckedChangeListener {
    final BloodSugarActivity activity;

    BloodSugarDayListener(BloodSugarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only while the activity's day button is checked; the isChecked argument is never
        // read.
        if (activity.dayRadio.isChecked()) {
            activity.periodType = "day";
            activity.loadSugarData();
            activity.dayRadio.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            activity.weekRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.monthRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.yearRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
        }
    }
}
