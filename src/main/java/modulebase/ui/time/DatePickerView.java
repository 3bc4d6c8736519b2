/*
 * Vertical wheel of strings drawn straight onto a Canvas. The centered item is largest and most
 * opaque, and its neighbours shrink and fade with distance. Dragging shifts the wheel one item
 * each time the offset passes half an item pitch. In loop mode the list itself is rotated and the
 * index stays put; otherwise the index moves and the ends block further drags. On release a Timer
 * posts messages every 10 ms to a DatePickerHandler built with this view, and notifySelected hands
 * the centered text to the listener.
 */
package modulebase.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.lorleren.pat.R;

//时间选择器，支持循环滚动
public class DatePickerView extends View {

    /**
     * Cancelled on touch down, before each new release and on detach.
     */
    ScrollTask scrollTask;
    /**
     * Pixels the wheel is dragged from center. Positive means down. The move handling keeps it
     * near plus or minus half an item pitch.
     */
    float scrollOffset = 0;
    private OnSelectListener listener;
    private Timer timer;
    private Paint centerPaint;
    private Paint sidePaint;
    /**
     * Index of the centered entry. setData starts it at a quarter of the list, and in loop mode
     * setSelected moves it to size/2.
     */
    private int selectedIndex;
    /**
     * The caller's list from setData, not a copy. Loop mode removes and adds in place, so the list
     * must be mutable, and the caller sees the reordering.
     */
    private List<String> items;
    private int viewHeight;
    private int viewWidth;
    private boolean isLoop = true;
    /**
     * Placeholder sizes until onMeasure replaces them.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    /**
     * Alpha runs from 120 at scale 0 to 255 at scale 1.
     */
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private float lastTouchY;

    /**
     * Keeps onDraw from drawing before the sizes are known.
     */
    private boolean measured = false;

    private Context context;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private Handler handler = new DatePickerHandler(this);

    private boolean canScroll = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With canScroll false the gesture is neither handled nor consumed.
        return canScroll && super.dispatchTouchEvent(event);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * In loop mode this rotates the list until the chosen entry sits at size/2. With 10 items and
     * selected 8, distance is -3, so three heads move to the tail and selectedIndex ends at 5. The
     * listener is not notified.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;

        if (isLoop) {
            int distance = ((items.size() / 2) - selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveHeadToTail();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveTailToHead();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Selects the first equal entry and ignores a missing one; it searches the current, possibly
     * rotated, order.
     */
    public void setSelected(String item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }

    //移动头部到尾部
    private void moveHeadToTail() {
        // Guarded so the calls from onTouchEvent do nothing in non-loop mode, where the index
        // moves instead.
        if (isLoop) {
            String head = items.get(0);
            items.remove(0);
            items.add(head);
        }

    }

    //移动尾部到头部
    private void moveTailToHead() {
        if (isLoop) {
            String tail = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, tail);
        }

    }

    /**
     * Does nothing when no listener is set, and items must not be empty.
     */
    final void notifySelected() {
        if (listener != null) {
            listener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) {
            return;
        }
        drawItems(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 700 px tall view gives max 100 and min about 45.5, so one item pitch (min × 2.8) is
        // about 127 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();
        //按比例计算文字大小
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the move since the last event. Past half a pitch the wheel shifts one item
                // and the offset drops by a full pitch, so with pitch 127 an offset of 70 becomes
                // -57.
                scrollOffset += (event.getY() - lastTouchY);
                if (scrollOffset > minTextSize * 2.8f / 2) {
                    // The first item cannot move further down; lastTouchY still advances so the
                    // next delta is measured from here.
                    if (!isLoop && selectedIndex == 0) {
                        //第一条，继续下拉无效
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    // Non-loop keeps the list fixed and steps the index; loop mode keeps the index
                    // and rotates the list below.
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    moveTailToHead();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < -minTextSize * 2.8f / 2) {
                    // This end check applies in loop mode too.
                    if (selectedIndex == items.size() - 1) {
                        //最后一条，继续上拉无效
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    moveHeadToTail();
                    scrollOffset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onActionUp();
                break;
        }
        // Consumes every action so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Starts at a quarter of the list, e.g. index 6 of 24, without rotating or notifying; call
     * setSelected afterwards to center a chosen value.
     */
    public void setData(List<String> items) {
        this.items = items;
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only later calls; a list that is already rotated stays rotated.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    //初始化画笔
    private void init() {
        items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        // Center and side colours come from app colour resources.
        centerPaint.setColor(ContextCompat.getColor(context, R.color.text1));

        sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.FILL);
        sidePaint.setTextAlign(Paint.Align.CENTER);
        sidePaint.setColor(ContextCompat.getColor(context, R.color.text2));
    }


    private void drawItems(Canvas canvas) {
        // Scale reaches 0 at a quarter of the view height from center.
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        centerPaint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        centerPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        double x = viewWidth / 2.0;
        double y = (float) ((viewHeight) / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        //y 轴居中偏移量
        y = y - (double) (fmi.bottom / 2.0 + fmi.top / 2.0);
        canvas.drawText(items.get(selectedIndex), (float) x, (float) y, centerPaint);

        // Draws every other item, even far ones. Beyond the scale cut-off they still use the min
        // size and min alpha.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    //绘制单个文字
    private void drawItem(Canvas canvas, int rawOffset, int direction) {
        // The same pitch the touch code uses for each shift.
        float itemHeight = minTextSize * 2.8f;
        // With pitch 127 and offset 30, the item below sits 157 under center and the item above 97
        // over it, so both move down by the drag.
        float offset = rawOffset * itemHeight + direction * scrollOffset;
        float scale = computeScale(viewHeight / 4f, offset);
        sidePaint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        sidePaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));


        double x = viewWidth / 2.0;
        double y = (float) ((viewHeight) / 2.0 + direction * offset);
        Paint.FontMetricsInt fmi = sidePaint.getFontMetricsInt();
        y = y - (double) (fmi.bottom / 2.0 + fmi.top / 2.0);
        canvas.drawText(items.get(selectedIndex + direction * rawOffset), (float) x, (float) y, sidePaint);
    }

    //计算缩放比例
    private float computeScale(float max, float offset) {
        // Squared, so the sign does not matter. With max 175, offset 0 gives 1, 87.5 gives 0.75,
        // and 175 or more gives 0.
        float scale = (float) (1 - Math.pow(offset / max, 2));
        return scale < 0 ? 0 : scale;
    }

    private void onActionDown(MotionEvent event) {
        //停止之前的滚动
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    //手指松开，选中回归中心
    private void onActionUp() {
        // A near-zero offset is snapped to 0 and no task starts.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        // Only one task posts messages at a time.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // One Timer is reused until detach cancels it.
        if (timer == null) {
            timer = new Timer();
        }
        // Runs at once and then every 10 ms; the task only posts, and DatePickerHandler does the
        // work.
        timer.schedule(scrollTask, 0, 10);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes settling that was interrupted by a detach.
        onActionUp();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled Timer cannot schedule again, so it is nulled for onActionUp to create a new
        // one.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the Timer thread and only posts an empty message.
     */
    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * The dialog listeners parse this text as an integer, so their wheels need numeric strings.
     */
    public interface OnSelectListener {
        void onSelect(String text);

    }

}
