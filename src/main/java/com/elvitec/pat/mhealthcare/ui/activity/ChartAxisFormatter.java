/*
 * Turns x-axis positions on BloodPressureActivity's chart into labels from getXLabels(), using the
 * position as an array index. An empty pressures list gives blank labels.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class ChartAxisFormatter implements IAxisValueFormatter {
    final BloodPressureActivity activity;

    ChartAxisFormatter(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (activity.pressures.size() == 0) {
            return "";
        }
        Log.e("value ", value + "");
        Log.e("mChartDatas.size() ", activity.pressures.size() + "");
        // Positions at or past the end fall back to label 0. With 5 pressures, 5.0 reads label 0,
        // while 2.7 is truncated by the cast and reads label 2.
        if (value >= activity.pressures.size()) {
            return activity.getXLabels()[0];
        }
        return activity.getXLabels()[(int) value];
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
