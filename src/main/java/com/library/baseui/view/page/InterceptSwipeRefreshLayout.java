/*
 * Keeps a swipe-to-refresh container from taking over gestures that are mostly horizontal, so
 * horizontally scrolling children still get them. The first move whose horizontal distance from
 * the down point exceeds both the touch slop and the vertical distance sets the intercepting flag.
 * From then on every move returns false without asking the refresh logic, and down, up and cancel
 * clear the flag.
 */
package com.library.baseui.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 类描述: 解决同时上下，左右滑动的问题
 */

public class InterceptSwipeRefreshLayout extends SwipeRefreshLayout{
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean intercepting;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                downX = e.getX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as horizontal it stays so until the next down, even if it
                // later turns vertical.
                if (intercepting) return false;
                float curY = e.getY();
                float curX = e.getX();
                float Xdistance = Math.abs(curX - downX);
                float Ydistance = Math.abs(curY - downY);
                // Example with a slop of 16: dx 20 and dy 10 is left to the child, while dx 20 and
                // dy 30, or dx 10, go on to the refresh layout's own check.
                if (Xdistance > touchSlop && Xdistance > Ydistance) {
                    intercepting = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    protected InterceptSwipeRefreshLayout() {
        super(null);
    }

    public InterceptSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public InterceptSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
