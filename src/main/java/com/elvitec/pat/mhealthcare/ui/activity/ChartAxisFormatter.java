package com.elvitec.pat.mhealthcare.ui.activity;

import android.util.Log;

import chart.components.AxisInfo;
import chart.formatter.AxisValueFormatter;

class ChartAxisFormatter implements AxisValueFormatter {
    final BloodPressureActivity activity;

    ChartAxisFormatter(BloodPressureActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps an x value to a label from getXLabels. Returns "" when there are no pressures.
     * Fractions truncate, so 2.7 gives label 2. Values at or past pressures.size() fall back to
     * label 0.
     */
    @Override
    public String format(float value, AxisInfo axisInfo) {
        if (activity.pressures.size() == 0) {
            return "";
        }
        Log.e("value ", value + "");
        Log.e("mChartDatas.size() ", activity.pressures.size() + "");
        if (value >= activity.pressures.size()) {
            return activity.getXLabels()[0];
        }
        return activity.getXLabels()[(int) value];
    }

    @Override
    public int decimalDigits() {
        // Axis labels are whole indices with no decimal part.
        return 0;
    }
}
