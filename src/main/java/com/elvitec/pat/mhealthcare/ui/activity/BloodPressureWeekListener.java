/*
 * When the week button of BloodPressureActivity ends up checked, sets the shared periodType to
 * "week", calls loadData, and gives the week button the gray selected shape while day, month and
 * year get the white one.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.widget.CompoundButton;

import app.drawable.DrawableResources;

class BloodPressureWeekListener implements CompoundButton.OnCheckedChangeListener {
    final BloodPressureActivity activity;

    BloodPressureWeekListener(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only while the activity's week button is checked; the isChecked argument is never
        // read.
        if (activity.weekRadio.isChecked()) {
            activity.periodType = "week";
            activity.loadData();
            activity.dayRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.weekRadio.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
            activity.monthRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
            activity.yearRadio.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
        }
    }
}
