/*
 * Pull-down header for loading older chat messages, 60 dp tall and hidden by a negative top
 * padding of that size. Its trigger height equals its full height, so only a complete pull arms
 * it. onPull reports how far the drag has come in text only, isReady starts a load, and onRelease
 * with the delayed handler message collapses it through the base animator. Visible height is
 * headerHeight plus the top padding, as in the arrow header.
 */
package com.list.library.view.refresh.head;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.ViewIds;

public class ChatRefreshHeader extends BaseRefreshHeader {
    private TextView messageView;
    private View contentView;
    private ProgressBar progressBar;
    private int headerHeight;
    private int startPadding;
    private int triggerHeight;

    public ChatRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());
        // Since onPull clamps the pull to headerHeight, ready means the header is fully shown.
        triggerHeight = headerHeight;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        contentView = LayoutInflater.from(context).inflate(R.layout.item_refresh_chat, null);
        addView(contentView, layoutParams);
        messageView = (TextView) findViewById(ViewIds.chat_msg_tv);
        progressBar = (ProgressBar) findViewById(ViewIds.chat_progressbar);
        messageView.setText("加载历史消息");
        setPadding(0, headerHeight * -1, 0, 0);
        postInvalidate();
    }

    private void setRefresh(int state) {
        switch (state) {
            case 1:
                // 正在刷新
                messageView.setText("加载中...");
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                // 完成刷新
                messageView.setText("加载完成");
                // INVISIBLE hides the spinner but keeps its layout space, unlike the GONE used in
                // state 3.
                progressBar.setVisibility(INVISIBLE);
                break;
            case 3:
                // 手指下拉准备刷新
                messageView.setText("下拉加载消息");
                progressBar.setVisibility(GONE);
                break;
        }
    }

    /**
     * Example: a full 60 dp pull makes ready true and vh 0, so animateTo returns at once and the
     * header stays fully open during the load; a 40 dp pull leaves vh at 40 and slides the header
     * back out. A call during a load returns false.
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
     * During a load nothing resets; otherwise the header goes fully hidden with the idle text.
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
        float offset = (Float) animation.getAnimatedValue();
        int offsets = (int) offset;
        int padding = startPadding - offsets;
        if (padding < -headerHeight) padding = -headerHeight;
        setPadding(0, padding, 0, 0);
        postInvalidate();
    }

    /**
     * Sets the visible height to the clamped pull; the text is rewritten on every move and
     * switches to the release prompt only at the full 60 dp.
     */
    @Override
    public void onPull(float offset) {
        if (offset < 0) offset = 0;
        if (offset > headerHeight) offset = headerHeight;
        setPadding(0, (int) -(headerHeight - offset), 0, 0);
        postInvalidate();
        if (refreshing) return;
        int offsets = getPaddingTop();
        int vh = headerHeight + offsets;

        if (vh >= triggerHeight) {
            messageView.setText("松开加载消息");
        }
        if (vh < triggerHeight) {
            messageView.setText("下拉加载消息");
        }
    }

    /**
     * Runs only after isReady started a load: it shows the finished text and hides the spinner,
     * and 500 ms later onRefreshMessage collapses the header.
     */
    @Override
    public void onRelease() {
        if (!refreshing) return;
        setRefresh(2);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * With the header fully open, vh is 60 dp, so the padding animates from 0 to -60 dp and the
     * end callback restores the idle text.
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
        startPadding = getPaddingTop();
        animateTo(dis, 200);
    }
}
