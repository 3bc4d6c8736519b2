/*
 * When the month button of BloodSugarActivity ends up checked, sets the shared periodType to
 * "month", calls loadSugarData, and gives the month button the gray selected shape while day, week
 * and year get the white one.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

import app.drawable.DrawableResources;

class BloodSugarMonthListener implements CompoundButton.OnCheckedChangeListener {
    final BloodSugarActivity activity;

    BloodSugarMonthListener(BloodSugarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only while the activity's month button is checked; the isChecked argument is never
        // read.
        if (activity.monthRadio.isChecked()) {
            activity.periodType = "month";
            activity.loadSugarData();
            activity.dayRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.weekRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.monthRadio.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            activity.yearRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
        }
    }
}
