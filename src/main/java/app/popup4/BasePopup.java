/*
 * Base for the app's popup windows. It inflates the content, sets the default size, animation,
 * focus and a transparent background, and dims the host Activity's window while shown. Both
 * constructors call the abstract initViews, which must call setContentLayout or setContent;
 * findView works only after that. The show methods lower the window alpha to 0.5, and onDismiss
 * brings it back to 1. When dimBackground is false, both steps are skipped. On API 24 and up, the
 * drop-down shows replace full or unsized heights with the space below the anchor.
 */
package app.popup4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorleren.pat.R;
/**
 * 弹窗基类
 */
public abstract class BasePopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    public Activity activity;
    public SelectListener listener;
    public PopupListener popupListener;
    protected View contentView;
    /**
     * Assigned before initViews runs in the two-argument constructor. It is read only by
     * setWindowAlpha.
     */
    private boolean dimBackground = true;

    /**
     * initViews runs inside the super constructor, before subclass field initializers. Overrides
     * must not rely on their own fields being set yet.
     */
    public BasePopup(Activity activity) {
        this.activity = activity;
        initViews();
    }

    private void applyContent(View contentView) {
        this.contentView = contentView;

        setContentView(contentView);
        // Runs after setContentView. A subclass that overrides setDefaultSize or
        // configureAnimation changes them for every content it sets.
        setDefaultSize();
        configureAnimation();

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is its own dismiss listener, so onDismiss always runs to undo the dimming.
        setOnDismissListener(this);
    }

    protected void setContent(View contentView) {
        applyContent(contentView);
    }

    protected abstract void initViews();

    public BasePopup(Activity activity, boolean dimBackground) {
        this.activity = activity;
        this.dimBackground = dimBackground;
        initViews();
    }

    public interface SelectListener {
        void onSelect(int itemId, int position, Object value);
    }

    public interface PopupListener {
        void onCallback(int type, int code, Object object);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public void setCallback(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected void setContentLayout(int layoutRes) {
        View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, null);
        setContent(contentView);
    }

    protected void configureAnimation() {
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void onDismiss() {
        // Restores full opacity. If dimBackground is false, setWindowAlpha returns early and this
        // does nothing.
        setWindowAlpha(this.activity, 1f);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height is set explicitly before showing. For a 1920 px tall screen
        // and an anchor whose bottom is at 300, a full, MATCH_PARENT or WRAP_CONTENT height
        // becomes 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = getHeight();
            // 高度为全屏、MATCH_PARENT 或 WRAP_CONTENT 时，改为锚点下方的剩余高度
            int h = height == anchor.getResources().getDisplayMetrics().heightPixels || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT ?  anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom : height;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


    protected <T extends View> T findView(int id){
        // contentView is null until setContentLayout or setContent has run, so this may only be
        // called after that.
        return contentView.findViewById(id);

    }

    /**
     * The dim is applied after showing. Unlike show(View, int), onShow is not called here.
     */
    public void showAsDropDownWithDim(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
        // The dim is set after the window is shown. If dimBackground is false it is skipped.
        setWindowAlpha(this.activity, 0.5f);
    }

    public void show(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
        setWindowAlpha(this.activity, 0.5f);
        onShow();
    }

    protected void onShow() {
    }

    public void showAsDropDownWithDimAnchor(View anchor) {
        showAsDropDown(anchor);
        setWindowAlpha(this.activity, 0.5f);
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        // This guard covers both dimming and restoring, so a popup built without dimming never
        // touches the window's alpha.
        if (!this.dimBackground) {
            return;
        }
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }



    protected void setDefaultSize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = getHeight();
            // Same height rule as the single-argument showAsDropDown. The offsets are passed
            // through unchanged.
            int h = anchor.getResources().getDisplayMetrics().heightPixels == height || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT ?  anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom : height;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xOff, yOff);
    }

    public void show(int gravity) {
        // Anchors to the Activity's root content view, with zero offsets.
        show(activity.findViewById(android.R.id.content), gravity);
    }
}
