/*
 * Lays out visibleItems child rows from a WheelTextAdapter, centred on currentItem, and scrolls
 * them by touch. rebuildItems creates the rows when the adapter or row count changes, while
 * bindItems rebinds the existing rows after the current item moves. Touch moves are summed in
 * dragged and turned into whole rows using the view height divided by visibleItems; each step goes
 * through setCurrentItem, which clamps and tells the changing listeners. Scroll listeners hear the
 * first move of a drag and its end.
 */
package lorrizo.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import lorrizo.ui.wheelview.adapters.WheelTextAdapter;

/**
 * A vertical wheel: shows visibleItems rows with the current item in the middle. Dragging by one
 * row height moves the current item by one.
 */
public class WheelView extends LinearLayout {
    private WheelTextAdapter viewAdapter;
    private int currentItem;
    /**
     * Also the row count used before setVisibleItems is called.
     */
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    /**
     * Pixels dragged but not yet turned into a row step; the remainder carries over to the next
     * move.
     */
    private float dragged;
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    /**
     * A new adapter starts without rows of its own, so every row is made anew.
     */
    public void setViewAdapter(WheelTextAdapter adapter) {
        viewAdapter = adapter;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps index to the adapter's items; a changed item is told to the changing listeners.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Example: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Rebinds even when unchanged so row text follows the adapter's data, but no listener is
        // told.
        if (index == currentItem) {
            bindItems();
            return;
        }
        int old = currentItem;
        currentItem = index;
        bindItems();
        // Loops over a copy so a listener may add listeners without breaking the iteration.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        for (int i = 0; i < visibleItems; i++) {
            // Row i shows item currentItem - visibleItems / 2 + i; with 5 rows and current 0 that
            // is -2 to 2, and the adapter gives empty text outside the list.
            addView(viewAdapter.getItem(currentItem - visibleItems / 2 + i, null, this));
        }
    }

    private void bindItems() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each existing child is passed back as the cached view, so no new rows are inflated.
            viewAdapter.getItem(currentItem - visibleItems / 2 + i, getChildAt(i), this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every touch once an adapter is set, so the rows themselves never receive touches.
        return viewAdapter != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling starts on the first move, not on the press, so a plain tap never tells
                // the scroll listeners.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Both max calls keep the divisor at least 1 before layout or with zero rows;
                // example: height 500 with 5 rows gives 100 px rows.
                int rowHeight = Math.max(1, getHeight() / Math.max(1, visibleItems));
                // Dragging down brings earlier items to the middle.
                int rows = (int) (dragged / rowHeight);
                if (rows != 0) {
                    dragged -= rows * rowHeight;
                    setCurrentItem(currentItem - rows);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
