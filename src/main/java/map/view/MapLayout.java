/*
 * Sliding panel over a map whose position is its top margin, ranging from 0 (fully open) to
 * collapsedTop (four fifths of its height, mostly hidden). dispatchTouchEvent moves the panel by
 * the finger's vertical movement and, on release, animates it towards a target derived from the
 * fling velocity. While the panel is dragged, it consumes touch events so its children do not
 * receive them. When the panel is fully open and its result ListView can still scroll up, movement
 * is left to the list instead. Animation frames are applied by MapLayoutAnimatorUpdateListener,
 * which rewrites the layout params.
 */
package map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.util.AppInfo;

public class MapLayout extends RelativeLayout {
    /**
     * Recycled when the view is detached and obtained again on attach.
     */
    private VelocityTracker velocityTracker;
    private int collapsedTop;
    private ValueAnimator animator;
    private ListView resultListView;
    /**
     * While true, both dispatch and intercept return true, which keeps the gesture from the
     * children.
     */
    boolean dragging;
    private float lastY;
    float downY;
    long downTime;
    boolean listAtTop;  // 布局完全展开且列表可向上滚动时为true，此时滑动交给列表
    /**
     * Sum of absolute vertical movement in pixels, used to tell a tap from a drag.
     */
    int totalMoved;

    public MapLayout(Context context) {
        super(context);
        initVelocityTracker();
    }

    public MapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVelocityTracker();
    }

    public MapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVelocityTracker();
    }

    private void initVelocityTracker() {
        velocityTracker = VelocityTracker.obtain();
    }

    public void initLayout() {
        // Must be called after the children are added, since it looks for the first ListView
        // child.
        float screentHeigh = AppInfo.getInstance().getScreenHeight();
        float bottomHeigh = AppInfo.getInstance().dpToPx(42);
        float topHeigh = AppInfo.getInstance().getStatusBarHeight();

        MarginLayoutParams lp = new LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        // Height is the screen minus 42dp and the status bar. Integer division makes collapsedTop
        // e.g. 1003 / 5 * 4 = 800.
        lp.height = (int) (screentHeigh - bottomHeigh - topHeigh);
        collapsedTop = (int) (lp.height / 5 * 4);
        lp.topMargin = collapsedTop;
        setLayoutParams(lp);

        for (int i = 0, l = getChildCount(); i < l; i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                setListView((ListView) child);
                break;
            }
        }

        // Setting a click listener also makes the layout clickable, so it receives the touch
        // stream even though onClick does nothing.
        setOnClickListener(new MapLayoutClickListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag state and stops any running settle animation so
                // the finger takes over.
                dragging = false;
                listAtTop = false;
                totalMoved = 0;
                lastY = ev.getRawY();
                downY = lastY;
                downTime = System.currentTimeMillis();
                cancelAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                // Once the list takes over during a gesture it keeps it until the next
                // ACTION_DOWN.
                if (!listAtTop) {
                    listAtTop = isListAtTop();
                }
                if (listAtTop) {
                    dragging = false;
                } else {
                    if (!dragging) {
                        // Dragging is flagged only while the panel is below its top. At top 0, the
                        // panel still follows the finger through translateBy, but events also keep
                        // reaching the children.
                        dragging = isBelowTop();
                    }
                    float y = ev.getRawY();
                    float diff = y - lastY;
                    totalMoved += Math.abs(diff);
                    lastY = y;
                    translateBy(diff);
                }
                break;
            case MotionEvent.ACTION_UP:
                long now = System.currentTimeMillis();
                // Under 10 px of movement within 200 ms counts as a tap, so no fling is applied
                // and the click can go through.
                if (totalMoved < 10 && (now - downTime) < 200) {
                    dragging = false;
                }
                if (dragging) {
                    // Velocity is in pixels per second, capped at 1000.
                    velocityTracker.computeCurrentVelocity(1000, 1000);
                    float yVelocity = velocityTracker.getYVelocity();
                    float y = ev.getRawY();
                    // The sign is forced to match the net movement since ACTION_DOWN, so a finger
                    // that ends below where it started always settles downward.
                    if (y > downY) {
                        yVelocity = Math.abs(yVelocity);
                    } else if (y < downY) {
                        yVelocity = -Math.abs(yVelocity);
                    }
                    settleAfterFling(yVelocity);
                }
                // Cleared so the next gesture's velocity is not mixed with this one.
                velocityTracker.clear();
                break;
        }
        if (dragging) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            initVelocityTracker();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleVelocityTracker();
    }

    // 让布局达到平衡位置
    public boolean snapToRest() {
        // Returns the panel to collapsedTop and scrolls the list back to its first row. Returns
        // whether an animation was needed, which is false when already collapsed.
        int top = getTop();
        boolean animationRequired = top != collapsedTop;
        if (resultListView != null) {
            // Make sure the result list stays scrolled to top.
            resultListView.setSelection(0);
        }
        if (animationRequired) {
            animateTopMargin(top, collapsedTop);
        }
        return animationRequired;
    }

    private void translateBy(float y) {
        // Clamped to 0..collapsedTop. The fresh MATCH_PARENT params carry only the new top margin.
        int top = (int) (getTop() + y);
        if (top < 0) {
            top = 0;
        }
        if (top > collapsedTop) {
            top = collapsedTop;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = top;
        setLayoutParams(lp);
    }

    private void settleAfterFling(float velocity) {
        // Uses the velocity in px/s directly as a pixel offset: top 300 with velocity 1000 gives
        // 1300, clamped to collapsedTop; velocity -1000 gives -700, clamped to 0.
        int top = getTop();
        // Ignore it if the fling is upwards at upmost position.
        if (top == 0 && velocity < 0) {
            return;
        }
        // Ignore it if the fling is downwards at collapsed position.
        if (top == collapsedTop && velocity > 0) {
            return;
        }
        float target = top + velocity;
        if (target < 0) {
            target = 0;
        }
        if (target > collapsedTop) {
            target = collapsedTop;
        }
        animateTopMargin(top, target);
    }

    private void animateTopMargin(float from, float to) {
        // Reuses a single animator. Cancelling it and removing the old listeners first stops an
        // earlier run from also writing the margin.
        if (animator == null) {
            animator = ValueAnimator.ofFloat();
        }
        animator.cancel();
        animator.setFloatValues(from, to);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.addUpdateListener(new MapLayoutAnimatorUpdateListener(this));
        animator.addListener(new MapLayoutAnimatorListener(this));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator == null) {
            return;
        }
        animator.cancel();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker == null) {
            return;
        }
        velocityTracker.clear();
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private boolean isBelowTop() {
        return getTop() > 0;
    }

    private boolean isListAtTop() {
        if (resultListView == null) {
            return false;
        }
        if (getTop() != 0) {
            return false;
        }
        // canScrollVertically(-1) is true when the list is not yet scrolled to its start, so at
        // panel top 0 the list gets the gesture to scroll back.
        return resultListView.canScrollVertically(-1);
    }

    public void setListView(ListView list) {
        resultListView = list;
    }
}
