// Stand-in for MPAndroidChart's ChartTouchListener (not served here): only its gesture type is used.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { }
}
