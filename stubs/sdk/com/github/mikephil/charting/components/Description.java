// Stand-in for MPAndroidChart's Description (not served here): the chart's description, which can be switched off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
