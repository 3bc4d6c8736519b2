// Stand-in for MPAndroidChart's Legend (not served here): keeps the legend's form, place and entries.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Each enum here has only some of the library's values, which also include CENTER, RIGHT, VERTICAL
 * and more forms. mNeededWidth and mNeededHeight are never computed and stay 0.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    public float mNeededWidth;
    public float mNeededHeight;

    private LegendForm form;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private LegendOrientation orientation;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private List<LegendEntry> entries = new ArrayList<>();

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setCustom(List<LegendEntry> entries) {
        this.entries = entries;
    }

    public List<LegendEntry> getEntries() {
        return entries;
    }
}
