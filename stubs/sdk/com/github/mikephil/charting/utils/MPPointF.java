// Stand-in for MPAndroidChart's MPPointF (not served here): a plain point with public x and y.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }
}
