// Stand-in for MPAndroidChart's LineDataSet (not served here): the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's entries and drawing settings without drawing anything. Mode has only
 * HORIZONTAL_BEZIER and starts null, where MPAndroidChart starts at LINEAR. Circle radius starts
 * at 4 and line width at 1, where MPAndroidChart uses 8 and 2.5.
 */
public class LineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = 0xff8ceaff;
    private int circleColor = 0xff8ceaff;
    private List<Integer> circleColors = new ArrayList<>();
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private int fillColor = 0xff8ceaff;
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
        circleColors = new ArrayList<>();
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    /** The colour of the circle at index i: the list repeats when shorter than the entries. */
    public int getCircleColor(int i) {
        if (circleColors == null || circleColors.isEmpty()) {
            return circleColor;
        }
        return circleColors.get(i % circleColors.size());
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }
}
