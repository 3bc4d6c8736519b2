/*
 * Shared base for the list refresh headers. It implements RefreshListener itself, owns one
 * reusable offset animator and two cached arrow rotations, and holds a Handler that passes every
 * message to onRefreshMessage. Subclasses set refreshing, override the pull, release and animation
 * callbacks, and call animateTo and rotateArrow; the versions here do nothing or return 0 or
 * false.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

public class BaseRefreshHeader extends LinearLayout implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, RefreshCustomList.RefreshListener {
    /**
     * Created in the constructor, so it runs on the constructing thread's looper.
     */
    protected HeaderHandler handler;
    private ValueAnimator offsetAnimator;
    private RotateAnimation arrowUp, arrowDown;
    protected boolean refreshing;

    public BaseRefreshHeader(Context context) {
        super(context);
        createHandler();
    }

    private void createHandler() {
        handler = new HeaderHandler();
    }

    /**
     * Each direction's RotateAnimation is built on its first call and reused afterwards, so from,
     * to and duration of later calls with the same top value are ignored. The rotation turns about
     * the arrow's center, and fillAfter keeps the end angle.
     */
    public void rotateArrow(final View arrow, float from, float to, int duration, boolean top) {
        arrow.clearAnimation();
        if (top && arrowUp == null) {
            arrowUp = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowUp.setDuration(duration);
            arrowUp.setFillAfter(true);

        }
        if (!top && arrowDown == null) {
            arrowDown = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            arrowDown.setDuration(duration);
            arrowDown.setFillAfter(true);
        }
        Animation animation = arrowUp;
        if (!top)
            animation = arrowDown;
        arrow.startAnimation(animation);
        animation.start();
    }

    public RefreshCustomList.RefreshListener getRenovationListener() {
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getVisiableHeight() {
        return 0;
    }

    public void animateTo(int height, int duration) {
        // A zero distance starts no animation, so no update or end callback follows.
        if (height == 0) return;
        if (offsetAnimator == null) {
            // Created once with this object as both listeners; setFloatValues below makes it a
            // float animation, which is why subclasses cast the value to Float.
            offsetAnimator = ValueAnimator.ofInt();
            offsetAnimator.addUpdateListener(this);
            offsetAnimator.addListener(this);
        }
        // Cancelling a running animation also delivers onAnimationEnd to the listeners before the
        // new run starts.
        offsetAnimator.cancel();
        offsetAnimator.setFloatValues(0, height);
        offsetAnimator.setDuration(duration);
        offsetAnimator.start();
    }

    public void onAnimationUpdate(ValueAnimator animation) {

    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {

    }

    public void onAnimationCancel(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {

    }

    protected void onRefreshMessage(Message msg) {

    }

    @Override
    public boolean isReady() {
        return false;
    }
    

    public void onRelease() {

    }

    public void onPull(float x) {

    }

    /**
     * Passes each message to onRefreshMessage, whatever its what value.
     */
    class HeaderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRefreshMessage(msg);
        }
    }

}
