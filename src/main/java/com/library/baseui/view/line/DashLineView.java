/*
 * Draws a dashed grey line across the view's middle, one dp thick; its measured height is just
 * that stroke, unless the layout imposes another height.
 */
package com.library.baseui.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed horizontal divider between list rows.
 */
public class DashLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(density);
        // Dashes are 4 dp long with 2 dp gaps: at density 2 that is 8 px of line and then 4 px of
        // gap.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 2 * density}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds the stroke to whole pixels with a minimum of 1; at density 2.75 the height is 3
        // px.
        int height = Math.max(1, Math.round(paint.getStrokeWidth()));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the stroke vertically, so a taller layout height only adds space above and below
        // it.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
