// Stand-in for MPAndroidChart's LineData (not served here): the data sets of one line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean enabled) {
        for (LineDataSet set : dataSets) {
            set.setDrawValues(enabled);
        }
    }
}
