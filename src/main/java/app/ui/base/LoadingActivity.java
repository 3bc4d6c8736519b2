/*
 * Activity base that puts the content given to its setContentView overloads into a RelativeLayout
 * root, with an optional header on top and an optional loading overlay below the header. Each
 * overload ends in applyContent, which builds the root in wrapContent and then calls initView. The
 * overlay is a LoadingLayout whose reset callbacks reach onRetry for state 1 and onLoadingEvent
 * for other states through LoadingListener. showLoading, hideLoading, loadingFailed and
 * showLoadingMessage act on that overlay and return at once when none was added.
 */
package app.ui.base;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.library.baseui.view.loading.BaseLoadingLayout;
import com.library.baseui.view.loading.LoadingLayout;

public class LoadingActivity extends BaseActivity {

    protected View headerView;
    protected View contentView;
    protected BaseLoadingLayout loadingLayout;
    private int backgroundColor;

    private boolean isTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older releases always report no
        // translucency.
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    }


    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name; a missing resource gives
        // id 0, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * addLoadingLayout reads indices 0 to 2 of this array, so a subclass that asks for the overlay
     * must override this and return at least three values.
     */
    protected int[] getLoadingMargins() {
        return null;
    }

    protected void onLoadingEvent(int event) {
    }

    /**
     * Runs when hideLoading takes away the loading page that was shown: the screen has loaded.
     */
    protected void onLoadingComplete(int state) {
    }

    protected void onRetry() {
    }

    public void loadingFailed() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showRetry();
    }

    protected void addLoadingLayout(RelativeLayout rootLayout) {
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // The BELOW rule keeps the header visible above the overlay.
        if (headerView != null) {
            // The header's id is its layout resource id, assigned in wrapContent, and this rule
            // anchors to it.
            loadingParams.addRule(RelativeLayout.BELOW, headerView.getId());
        }
        int[] margins = getLoadingMargins();
        LoadingLayout loadingLayout = new LoadingLayout(this);
        loadingLayout.setResources(this, margins[0], margins[1], margins[2]);
        this.loadingLayout = loadingLayout;
        this.loadingLayout.setLayoutParams(loadingParams);
        rootLayout.addView(this.loadingLayout);
        this.loadingLayout.setOnResetLoagding(new LoadingListener());
        // Loading starts as soon as the overlay is added, so a screen built with addLoading opens
        // in its loading state.
        this.loadingLayout.startLoading();
    }

    protected void hideHeaderView() {
        if (headerView == null) {
            return;
        }
        headerView.setVisibility(View.GONE);
    }

    protected void showLoading() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.tryStartLoading();
    }

    public void hideLoading() {
        if (loadingLayout == null) {
            return;
        }
        // Visibility is read before hiding, so onLoadingComplete fires only when the overlay was
        // showing; a second hideLoading call does not fire it again.
        boolean shown = loadingLayout.getVisibility() == View.VISIBLE;
        loadingLayout.stopLoading();
        loadingLayout.setVisibility(View.GONE);
        if (shown) {
            onLoadingComplete(0);
        }
    }

    @Override
    public void setContentView(View view) {
        // Goes through applyContent, so a plain view also gets the RelativeLayout root, with no
        // header and no overlay, and initView still runs.
        applyContent(view, 0, false);
    }

    public void setContentView(int contentResId, boolean addLoading) {
        View contentView = LayoutInflater.from(this).inflate(contentResId, null);
        applyContent(contentView, 0, addLoading);
    }

    public void inflateContent(int contentResId, int headerResId, boolean addLoading) {
        View contentView = LayoutInflater.from(this).inflate(contentResId, null);
        applyContent(contentView, headerResId, addLoading);
    }

    @Override
    public void setContentView(int contentResId) {
        // A header id of 0 means no header is inflated and no overlay is added.
        inflateContent(contentResId, 0, false);
    }

    public void applyContent(View contentView, int headerResId, boolean addLoading) {
        wrapContent(contentView, headerResId, addLoading);
        // initView runs only after the root has become the activity content, so findViewById works
        // inside it.
        initView();
    }

    protected void initView() {
    }

    protected void setLoadingState(boolean isComplete, int defaultState, String message, boolean autoReset) {
        // isComplete false hides the overlay; true shows a message instead, e.g.
        // setLoadingState(true, s, msg, true) ends in showMessage(s, msg, 1).
        if (!isComplete) {
            hideLoading();
        } else {
            showLoadingMessage(defaultState, message, autoReset);
        }
    }

    public void showLoadingMessage(int state, String message, boolean autoReset) {
        if (loadingLayout == null) {
            return;
        }
        // The boolean maps to the library's int flag: true gives 1, false gives 0.
        loadingLayout.showMessage(state, message, autoReset ? 1 : 0);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    // Builds a RelativeLayout root holding the optional header above the content view
    // and, if requested, a loading layout laid over the content.
    private void wrapContent(View contentView, int headerId, boolean addLoading) {
        RelativeLayout rootLayout = new RelativeLayout(this);
        // 0 means no header is inflated for this root.
        if (headerId != 0) {
            headerView = LayoutInflater.from(this).inflate(headerId, null);
            // The layout resource id doubles as the view id, so the BELOW rules for content and
            // overlay can refer to it.
            headerView.setId(headerId);
            rootLayout.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a translucent status bar the header is pushed down by the status bar height.
        if (isTranslucentStatus() && headerView != null) {
            int statusHeight = getStatusBarHeight();
            // Example: a top padding of 8 px and a 24 px status bar give 32 px; left, right and
            // bottom padding are reset to 0.
            int paddingTop = headerView.getPaddingTop() + statusHeight;
            headerView.setPadding(0, paddingTop, 0, 0);
        }
        // A colour of 0 means no override, and the header keeps the background from its layout.
        if (headerView != null && backgroundColor != 0) {
            headerView.setBackgroundColor(backgroundColor);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        if (headerView != null) {
            lp.addRule(RelativeLayout.BELOW, headerView.getId());
        }
        contentView.setLayoutParams(lp);
        rootLayout.addView(contentView);
        this.contentView = contentView;
        // Added after the content view, so the overlay is drawn on top of it.
        if (addLoading) {
            addLoadingLayout(rootLayout);
        }
        // Subclasses see the full root before it becomes the content, so they can add more views
        // to it.
        onLayoutReady(rootLayout);
        // Calls the superclass version directly, because this class's own setContentView overloads
        // would wrap the root again.
        super.setContentView(rootLayout);
    }


    protected void onLayoutReady(RelativeLayout rootLayout) {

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
