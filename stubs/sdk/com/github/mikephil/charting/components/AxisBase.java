// Stand-in for MPAndroidChart's AxisBase (not served here): an axis's range, labels, lines and formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Unlike MPAndroidChart's AxisBase, this stub keeps any label count as given instead of clamping
 * it to between 2 and 25. It formats a label from a value rather than from an index into the
 * computed axis entries, and it only stores the granularity and label settings.
 */
public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawGridLines = true;
    private int axisLineColor = 0xff808080;
    private float axisLineWidth = 1f;
    private int gridColor = 0xffd3d3d3;
    private IAxisValueFormatter valueFormatter;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The set minimum, or the given one when none was set. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The set maximum, or the given one when none was set. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label of a value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return String.valueOf(value);
    }
}
