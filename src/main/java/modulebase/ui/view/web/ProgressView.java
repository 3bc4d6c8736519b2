/*
 * Draws a bar whose filled width is progress percent of the view width, and hides the view once
 * progress reaches 100.
 */
package modulebase.ui.view.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar showing a web page's loading progress, 0..100.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint();
    private int progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff11b8a1);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Any value of 100 or more makes the view GONE; a later lower value shows it again.
        setVisibility(progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps the fraction: at 37 on a 300-pixel-wide view the bar ends at x =
        // 111.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
