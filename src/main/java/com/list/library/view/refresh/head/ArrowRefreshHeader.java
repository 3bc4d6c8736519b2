/*
 * Pull-to-refresh header with an arrow, hint, time text and progress bar, hidden by a negative top
 * padding equal to its 165 dp height. Its visible height is always headerHeight plus that padding.
 * onPull sets it straight from the drag, and on release isReady either keeps 80 dp shown and
 * enters refreshing or collapses it. After a refresh, onRelease and the delayed handler message
 * collapse it. Collapsing runs the base animator, whose updates subtract the animated distance
 * from the padding saved in settle, and the end callback restores the idle look unless a refresh
 * is running.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.ViewIds;

public class ArrowRefreshHeader extends BaseRefreshHeader {
    private View contentView;
    private ImageView arrowView;// 向下箭头
    private ProgressBar progressBar;
    private TextView hintView, timeView;
    private int headerHeight;
    private int startPadding;
    private int triggerHeight;
    private boolean overThreshold;/*是否超过要触发的起点距离*/

    public ArrowRefreshHeader(Context context, String title) {
        super(context);
        initView(context, title);
    }

    private void initView(Context context, String title) {
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 165, getContext().getResources().getDisplayMetrics());
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getContext().getResources().getDisplayMetrics());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        contentView = LayoutInflater.from(context).inflate(R.layout.item_refresh_header, null);
        addView(contentView, layoutParams);
        TextView titleView = (TextView) findViewById(ViewIds.refresh_hint_tv);
        titleView.setText(title);
        hintView = (TextView) findViewById(ViewIds.refresh_msg_tv);
        timeView = (TextView) findViewById(ViewIds.refresh_time_tv);
        progressBar = (ProgressBar) findViewById(ViewIds.refresh_progressbar);
        arrowView = (ImageView) findViewById(ViewIds.refresh_arrows_iv);
        progressBar.setVisibility(GONE);
        // Starts fully hidden: a padding of minus the full height pushes the content above the top
        // edge.
        setPadding(0, headerHeight * -1, 0, 0);
        postInvalidate();
    }

    /**
     * 1 refreshing: the spinner replaces the arrow; 2 finished: only the text changes; 3 idle: the
     * arrow comes back and the spinner hides.
     */
    private void setRefresh(int state) {
        switch (state) {
            case 1:
                // 正在刷新
                arrowView.clearAnimation();
                hintView.setText("刷新中...");
                arrowView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                hintView.setText("刷新完成");
                break;
            case 3:
                hintView.setText("下拉可以刷新");
                progressBar.setVisibility(GONE);
                arrowView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Decides on release. Example: with 120 dp visible, ready is true and vh becomes 40, so settle
     * moves the padding from -45 to -85 dp and 80 dp stays shown during the refresh; with 50 dp
     * visible, vh stays 50 and the header slides fully out. While already refreshing it returns
     * false but still settles.
     */
    @Override
    public boolean isReady() {
        int offset = getPaddingTop();
        int vh = headerHeight - Math.abs(offset);
        boolean ready = vh >= triggerHeight;
        if (ready) {
            vh -= triggerHeight;
        }
        if (refreshing)
            ready = false;
        if (!refreshing && ready) {
            refreshing = true;
            setRefresh(1);
        }
        settle(vh);
        return ready;
    }

    @Override
    public int getVisiableHeight() {
        int offset = getPaddingTop();
        return headerHeight + offset;
    }

    /**
     * Skipped during a refresh so the header stays at the trigger height; otherwise it forces the
     * fully hidden padding and the idle texts.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (refreshing) return;
        setPadding(0, -headerHeight, 0, 0);
        setRefresh(3);
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is a Float because animateTo sets float values; the clamp below keeps the
        // header from moving past fully hidden.
        float offset = (Float) animation.getAnimatedValue();
        int offsets = (int) offset;
        int padding = startPadding - offsets;
        if (padding < -headerHeight) padding = -headerHeight;
        setPadding(0, padding, 0, 0);
        postInvalidate();
    }

    public void setMsgTime(String msg) {
        timeView.setText(msg);
    }

    /**
     * offset is the absolute pull distance in pixels, clamped to 0 through headerHeight, and
     * becomes the visible height; for example 100 dp gives a padding of -65 dp.
     */
    @Override
    public void onPull(float offset) {
        if (offset < 0) offset = 0;
        if (offset > headerHeight) offset = headerHeight;
        setPadding(0, (int) -(headerHeight - offset), 0, 0);
        postInvalidate();
        // During a refresh the header still follows the finger, but its texts and arrow stay as
        // they are.
        if (refreshing) return;
        int offsets = getPaddingTop();
        int vh = headerHeight + offsets;

        // overThreshold makes each crossing of the 80 dp line rotate the arrow once instead of on
        // every move.
        if (vh >= triggerHeight && !overThreshold) {
            overThreshold = true;
            rotateArrow(arrowView, 0, 180, 200, true);
            hintView.setText("松开刷新");
        }
        if (vh < triggerHeight && overThreshold) {
            overThreshold = false;
            rotateArrow(arrowView, 180, 0, 200, false);
            hintView.setText("下拉可以刷新");
        }
    }

    /**
     * Called when loading finishes; unless isReady started a refresh it does nothing, otherwise it
     * shows the finished text and schedules onRefreshMessage 500 ms later.
     */
    @Override
    public void onRelease() {
        if (!refreshing) return;
        setRefresh(2);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Ends the refresh and collapses by the whole visible height; for example 80 dp moves the
     * padding from -85 to -165 dp, and the animation end then resets to idle.
     */
    @Override
    protected void onRefreshMessage(Message msg) {
        refreshing = false;
        int offset = getPaddingTop();
        int vh = headerHeight - Math.abs(offset);
        settle(vh);
    }

    /*头控件沉淀在设定好的高度*/
    private void settle(int dis) {
        // Saved so that onAnimationUpdate can subtract the animated distance from this starting
        // padding.
        startPadding = getPaddingTop();
        animateTo(dis, 200);
    }
}
