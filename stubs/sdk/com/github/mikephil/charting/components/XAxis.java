// Stand-in for MPAndroidChart's XAxis (not served here): the horizontal axis.
package com.github.mikephil.charting.components;

/**
 * Keeps position and label angle without drawing; only BOTTOM exists here.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
