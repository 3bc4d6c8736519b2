// Stand-in for MPAndroidChart's BarEntry (not served here): a stacked bar whose y is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;
    private final float negativeSum;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals), null);
        this.yVals = yVals;
        float negative = 0f;
        for (float v : yVals) {
            if (v < 0) {
                negative += -v;
            }
        }
        this.negativeSum = negative;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) {
            s += v;
        }
        return s;
    }

    public float[] getYVals() {
        return yVals;
    }

    public float getNegativeSum() {
        return negativeSum;
    }
}
