// Stand-in for MPAndroidChart's LegendEntry (not served here): one entry of a custom legend.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form;
    public float formSize;
    public float formLineWidth;
    public int formColor;

    public LegendEntry() {
    }
}
