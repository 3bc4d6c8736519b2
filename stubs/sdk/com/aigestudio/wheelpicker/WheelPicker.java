// Stand-in for AigeStudio's WheelPicker (not served here): shows its data as a column of rows with the
// selected one in the middle, moves by a vertical drag and reports the item it settles on.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int visibleItemCount = 7;
    private int itemTextColor = 0xff888888;
    private int selectedItemTextColor = 0xff000000;
    private int itemTextSize;
    private boolean cyclic;
    private boolean curved;
    private boolean atmospheric;
    private OnItemSelectedListener onItemSelectedListener;
    private float downY;
    private float dragY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemTextSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the given items; the current position is kept when it is still within them. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (currentPosition > this.data.size() - 1) {
            currentPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setSelectedItemPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Only stored in this stub and never read by onDraw, unlike the library's WheelPicker, which
     * draws the rows bent round a curved wheel when this is set.
     */
    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    /**
     * Only stored in this stub, so every row but the selected one is painted in itemTextColor,
     * unlike the library's WheelPicker, which fades the rows toward the edges when this is set.
     */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int itemHeight() {
        return (int) (itemTextSize * 1.8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        paint.setTextSize(itemTextSize);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f + dragY;
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = currentPosition + i;
            if (cyclic) {
                position = ((position % data.size()) + data.size()) % data.size();
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    centerY + i * itemHeight + textOffset, paint);
        }
    }

    /** A vertical drag moves the wheel by whole rows; letting go selects the row in the middle. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragY = event.getY() - downY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stub snaps straight to the nearest whole row on release, with no fling or
                // settling animation, unlike the library's WheelPicker, which keeps scrolling with
                // the speed of the release.
                int steps = Math.round(-(event.getY() - downY) / itemHeight());
                dragY = 0;
                moveBy(steps);
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBy(int steps) {
        if (data.isEmpty()) {
            invalidate();
            return;
        }
        int position = currentPosition + steps;
        if (cyclic) {
            position = ((position % data.size()) + data.size()) % data.size();
        } else {
            position = Math.max(0, Math.min(position, data.size() - 1));
        }
        boolean changed = position != currentPosition;
        currentPosition = position;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
