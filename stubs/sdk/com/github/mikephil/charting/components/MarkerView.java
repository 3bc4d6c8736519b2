// Stand-in for MPAndroidChart's MarkerView (not served here): a layout drawn over the chart at the selected point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /** Called with the selected entry before the marker is drawn. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Draws the marker with its top left corner at the given point. */
    public void draw(Canvas canvas, float posX, float posY) {
        int saveId = canvas.save();
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
