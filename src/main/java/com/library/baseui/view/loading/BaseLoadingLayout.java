/*
 * Base for a full-area status overlay that keeps the current load state, starting at 1, and a
 * ResetListener for subclasses. Its show and loading hooks do nothing here. showMessage and
 * setLoadingEmpty are the only methods that change the state, and subclasses override the hooks to
 * drive their own views.
 */
package com.library.baseui.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 类描述：异常信息提示
 */

public class BaseLoadingLayout extends RelativeLayout {

    /**
     * State code read by subclasses; in LoadingLayout a value above 1 makes a tap only report, and
     * 0 makes message taps do nothing.
     */
    protected int state = 1;

    public BaseLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called when a tap asks to retry, with the state stored at that moment.
     */
    public interface ResetListener {
        void onReset(int loadState);

    }

    public BaseLoadingLayout(Context context) {
        super(context);
    }

    public void showRetry() {
    }

    public void showMessage(int iconRes, String text, int state) {
        this.state = state;
    }

    public void startLoading() {
    }

    public void tryStartLoading() {
    }

    public void stopLoading() {
    }

    public void setLoadingEmpty(int loadState) {
        state = loadState;
    }

    protected ResetListener resetListener;

    public void setOnResetLoagding(ResetListener resetListener) {
        this.resetListener = resetListener;
    }
}
