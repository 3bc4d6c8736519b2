/*
 * Maps chart x positions to time labels from the activity's readings, for the x axis that
 * BloodSugarActivity.setupChart configures.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 时间X轴值显示格式化
 */
class BloodSugarAxisFormatter implements IAxisValueFormatter {

    BloodSugarActivity sugarActivity;

    BloodSugarAxisFormatter(BloodSugarActivity activity) {
        sugarActivity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // With no readings, every position gets an empty label.
        if (sugarActivity.sugarDataList.size() == 0) {
            return "";
        }
        Log.e("value ", value + "");
        Log.e("mChartDatas.size() ", sugarActivity.sugarDataList.size() + "");
        // The extra slot at x = size, which comes from the axis maximum, reuses the first label.
        if (value >= sugarActivity.sugarDataList.size()) {
            return sugarActivity.getTimeLabels()[0];
        }

        // Truncates the value to an index: 2.0 gives the third reading's label.
        return sugarActivity.getTimeLabels()[(int) value];
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
