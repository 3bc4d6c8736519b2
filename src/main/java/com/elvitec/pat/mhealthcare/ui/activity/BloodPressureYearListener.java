/*
 * When the year button of BloodPressureActivity ends up checked, sets the shared periodType to
 * "year", calls loadData, and gives the year button the gray selected shape while day, week and
 * month get the white one.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

import app.drawable.DrawableResources;

class BloodPressureYearListener implements CompoundButton.OnCheckedChangeListener {
    final BloodPressureActivity activity;

    BloodPressureYearListener(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only while the activity's year button is checked; the isChecked argument is never
        // read.
        if (activity.yearRadio.isChecked()) {
            activity.periodType = "year";
            activity.loadData();
            activity.dayRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.weekRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.monthRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.yearRadio.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
        }
    }
}
