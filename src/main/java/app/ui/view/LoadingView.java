/*
 * Non-View base for page objects that build their content lazily and can lay a loading overlay
 * over it. The first getView call runs initView, which must set contentView through
 * setContentView, then initData; when wrapping is enabled, the content is then placed in a
 * RelativeLayout root, handed to onLayoutWrapped, and that root replaces contentView. The overlay
 * comes in through setLoadingLayout, which attaches a LoadingListener that sends reset state 1 to
 * onRetry and other states to onLoadingEvent. The show, hide, failed and message methods act on
 * the overlay only once one has been set.
 */
package app.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.library.baseui.view.loading.BaseLoadingLayout;

public abstract class LoadingView {
    public Context context;
    /**
     * When true, the built content is placed in a RelativeLayout root before getView returns it.
     */
    private boolean wrapEnabled;
    protected BaseLoadingLayout loadingLayout;
    protected View contentView;

    public LoadingView(Context context) {
        this.context = context;
    }

    public LoadingView(Context context, boolean wrapEnabled) {
        this.context = context;
        this.wrapEnabled = wrapEnabled;
    }

    protected abstract void onLayoutWrapped(RelativeLayout rootLayout);

    // Creates the content and, if wrapping is enabled, puts it into a RelativeLayout root.
    private void buildContent() {
        // initView must assign contentView, because the wrapping step below calls setLayoutParams
        // on it.
        initView();
        initData();
        if (!wrapEnabled) {
            return;
        }
        RelativeLayout rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        contentView.setLayoutParams(lp);
        rootLayout.addView(contentView);
        onLayoutWrapped(rootLayout);
        // From here contentView is the root, so findView searches the whole wrapped tree and
        // getView returns the root.
        contentView = rootLayout;
    }

    protected abstract void initView();

    /**
     * Runs right after initView, once the content exists: where a page makes its requests.
     */
    protected void initData() {
    }

    /**
     * The content is built only on first access, and onShow is called right after that build.
     * (onDetach, where pages unregister what initView registered, is left to the page's host.)
     */
    public View getView() {
        // If a subclass calls setContentView before the first getView, contentView is already set,
        // so initView, initData, the wrapping and onShow are all skipped.
        if (contentView == null) {
            buildContent();
            onShow();
        }
        return contentView;
    }

    protected void setContentView(View contentView) {
        this.contentView = contentView;
    }

    protected void setContentView(int contentResId) {
        View contentView = LayoutInflater.from(context).inflate(contentResId, null);
        this.contentView = contentView;
    }

    protected void setLoadingHeight(int height) {
        if (loadingLayout == null) {
            return;
        }
        // Example: setLoadingHeight(300) gives the overlay full width, a height of 300 px and
        // centre gravity.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        loadingLayout.setLayoutParams(lp);
        loadingLayout.setGravity(Gravity.CENTER);
    }

    protected View findView(int id) {
        // Valid only once contentView exists, which means inside initView after setContentView, or
        // later.
        return contentView.findViewById(id);
    }

    public void showLoading() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.tryStartLoading();
    }

    public void hideLoading() {
        if (loadingLayout == null) {
            wrapEnabled = false;
            return;
        }
        loadingLayout.stopLoading();
        loadingLayout.setVisibility(View.GONE);
    }

    public void loadingFailed() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showRetry();
    }

    public void reloadWith(String... args) {

    }

    public void onDetach() {

    }

    public void onShow() {

    }

    public void onRefresh() {

    }

    protected void setLoadingState(boolean isComplete, int defaultState, String message, int type) {
        // false hides the overlay; true shows the message, and type is passed through unchanged,
        // unlike LoadingActivity's boolean flag.
        if (!isComplete) {
            hideLoading();
        } else {
            showLoadingMessage(defaultState, message, type);
        }
    }

    protected void showLoadingMessage(int state, String message, int type) {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showMessage(state, message, type);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void onRetry() {

    }

    protected void onLoadingEvent(int event) {
    }

    protected void setLoadingLayout(BaseLoadingLayout loadingLayout) {
        if (loadingLayout == null) {
            return;
        }
        // The listener is attached and loading is started before the field is stored; a null
        // argument leaves any earlier overlay in place.
        loadingLayout.setOnResetLoagding(new LoadingListener());
        loadingLayout.startLoading();
        this.loadingLayout = loadingLayout;
    }

    public void onStateChanged(int lifecycle) {

    }

    public class LoadingListener implements BaseLoadingLayout.ResetListener {

        @Override
        public void onReset(int state) {
            if (state == 1) {
                onRetry();
                return;
            }
            onLoadingEvent(state);
        }
    }
}
