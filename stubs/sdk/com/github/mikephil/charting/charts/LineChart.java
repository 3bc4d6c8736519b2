// Stand-in for MPAndroidChart's LineChart (not served here): keeps its data sets, axes, legend and marker,
// draws each line plainly (straight segments between the points) and reports the point a tap selects.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Unlike MPAndroidChart, this stub draws no axis labels, grid lines, legend, description, values
 * or fills, and it ignores the right axis's limits. It supports no dragging or zooming, and it
 * keeps the axes and legend only for their settings.
 */
public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    /**
     * The no-data text is empty by default, whereas the library shows a fixed no-data message.
     */
    private String noDataText = "";
    private boolean drawBorders;
    private OnChartValueSelectedListener selectedListener;
    private Highlight highlighted;

    public LineChart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data and the selection; the chart shows its no-data text again. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    private boolean isEmpty() {
        if (data == null) {
            return true;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** {minX, maxX, minY, maxY} of the data, narrowed or widened by the axes' set limits. */
    private float[] range() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float[] r = {xAxis.getAxisMinimum(minX), xAxis.getAxisMaximum(maxX),
                axisLeft.getAxisMinimum(minY), axisLeft.getAxisMaximum(maxY)};
        if (r[1] == r[0]) {
            r[1] = r[0] + 1f;
        }
        if (r[3] == r[2]) {
            r[3] = r[2] + 1f;
        }
        return r;
    }

    private float toPx(float x, float[] r) {
        return getPaddingLeft() + (x - r[0]) / (r[1] - r[0]) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toPy(float y, float[] r) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + h - (y - r[2]) / (r[3] - r[2]) * h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] r = range();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            // The frame takes the x axis's line colour here, while the library draws it with a
            // border paint of its own.
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), paint);
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(toPx(a.getX(), r), toPy(a.getY(), r), toPx(b.getX(), r), toPy(b.getY(), r), paint);
            }
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < entries.size(); i++) {
                    Entry e = entries.get(i);
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(toPx(e.getX(), r), toPy(e.getY(), r), set.getCircleRadius() * density, paint);
                }
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, toPx(highlighted.getX(), r), toPy(highlighted.getY(), r));
        }
    }

    /** A tap selects the nearest point of the first data set that has points, or clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Entry nearest = null;
        int nearestSet = -1;
        if (!isEmpty()) {
            float[] r = range();
            float best = Float.MAX_VALUE;
            List<LineDataSet> sets = data.getDataSets();
            // Only the first data set with points is searched, and only by horizontal distance,
            // while the library's highlighter considers every data set.
            for (int s = 0; s < sets.size() && nearest == null; s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    float d = Math.abs(toPx(e.getX(), r) - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
        }
        if (nearest == null) {
            highlighted = null;
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (marker != null) {
                marker.refreshContent(nearest, highlighted);
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            }
            if (selectedListener != null) {
                selectedListener.onValueSelected(nearest, highlighted);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
