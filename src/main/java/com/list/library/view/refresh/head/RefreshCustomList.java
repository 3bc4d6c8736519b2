/*
 * List that feeds vertical drags at its top into a refresh header and, when the header reports
 * ready on release, asks the inherited loadingListener for a load with onLoadMore(true).
 * createHeader or setHeadType must run first to build the header and take it as the
 * RefreshListener. finishLoading forwards to the header's onRelease, which ends the refresh that
 * isReady began. While a pull is tracked, touch events are withheld from the list's own handling.
 */
package com.list.library.view.refresh.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui2.LoadMoreListView;

public class RefreshCustomList extends LoadMoreListView {

    private BaseRefreshHeader headerView;
    private RefreshListener refreshListener;
    /**
     * Raw screen Y where the current pull measurement starts; reset on each down and moved along
     * only while no pull is active.
     */
    private float lastY = -1;
    private boolean pulling;
    private boolean refreshEnabled = true;

    public RefreshCustomList(Context context) {
        super(context);
        init(context);
    }

    public RefreshCustomList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshCustomList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * Type 1 builds the arrow header with the title and type 2 the chat header, which takes no
     * title.
     */
    public void createHeader(int type, String title) {
        switch (type) {
            case 1:
                headerView = new ArrowRefreshHeader(getContext(), title);
                break;
            case 2:
                headerView = new ChatRefreshHeader(getContext());
                break;
        }
        refreshListener = headerView.getRenovationListener();
        addHeaderView(headerView);
    }

    /**
     * Lets the header leave its refreshing state once the list's own loading has completed.
     */
    @Override
    public void finishLoading() {
        super.finishLoading();
        if (refreshListener == null) return;
        refreshListener.onRelease();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with a fresh reference point and no active pull.
            lastY = ev.getRawY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With refreshEnabled cleared, pull tracking is skipped and the list handles touches normally.
        if (!refreshEnabled) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Since lastY stops moving once pulling starts, deltaY is the total drag since the
                // pull began, which matches onPull's absolute offset; for example 180 px of drag
                // gives onPull(100).
                final float deltaY = e.getRawY() - lastY;
                if (refreshListener == null) {
                    if (pulling) return false;
                    return super.onTouchEvent(e);
                }
                // A pull only applies at the list top, while the header is still partly open or
                // the finger moves down, and never during a refresh.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)
                        && !headerView.isRefreshing()) {
                    refreshListener.onPull(deltaY / 1.8f);
                    pulling = true;
                    if (pulling) return false;
                    return super.onTouchEvent(e);
                }
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // isReady also settles or collapses the header, so it runs on every up or cancel
                // even when no load follows.
                if (refreshListener != null && refreshListener.isReady()) {
                    if (loadingListener != null) {
                        loadingListener.onLoadMore(true);
                    }
                }
                break;
        }
        // pulling stays set until the next down, so the up that ends a pull is also withheld from
        // the list.
        if (pulling) return false;
        return super.onTouchEvent(e);
    }

    public void setHeadType(int type) {
        createHeader(type, "");
    }

    /**
     * Only the arrow header has a time line; with any other header, or none, the call does
     * nothing.
     */
    public void setMsgTime(String msg) {
        if (headerView == null) return;
        if (!(headerView instanceof  ArrowRefreshHeader)) return;
        ((ArrowRefreshHeader) headerView).setMsgTime(msg);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public interface RefreshListener {
        boolean isReady();

        void onPull(float x);

        void onRelease();
    }
}
