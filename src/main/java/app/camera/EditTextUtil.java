/*
 * Detects the soft keyboard opening and closing by watching global layouts of an activity's
 * content, and reports changes to listeners. attach registers a GlobalLayoutListener that compares
 * the visible window frame with the content height recorded at the first usable layout. A gap
 * counts as an open keyboard only when it reaches 100dp. Each change goes through
 * dispatchVisibility, which records the state, animates a height for the animation listener and
 * notifies the visibility listener. Static helpers cap EditText length and hide the keyboard.
 */
package app.camera;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtil {
    private Activity activity;
    private VisibilityListener visibilityListener;
    /**
     * Package-private because AnimationUpdateListener reads it on every animation frame.
     */
    AnimationListener animationListener;
    private boolean keyboardShown;
    /**
     * One animator is reused for every show or hide.
     */
    private ValueAnimator heightAnimator;

    private int getStatusBarHeight(View view) {
        int result = 0;
        // Looks up the platform dimen by name; returns 0 when it is absent.
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void dispatchVisibility(boolean visible, int keyboardHeight) {
        keyboardShown = visible;
        // The height animation runs only when an animation listener is set. The visibility
        // listener is called right away, without waiting for the animation.
        if (animationListener != null) {
            animateHeight(visible, keyboardHeight);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible, keyboardHeight);
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Observes the first child of android.R.id.content, so attach must come after the
        // activity's layout is set.
        final View mChildOfContent = content.getChildAt(0);
        ViewTreeObserver observer = mChildOfContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new GlobalLayoutListener(mChildOfContent));
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible, int keyboardHeight);
    }

    public interface AnimationListener {
        void onHeightUpdate(boolean visible, int keyboardHeight, float height);
    }

    /**
     * 键盘高度变化动画
     *
     * @param shown  键盘是否被显示
     * @param height 键盘高度
     */
    private void animateHeight(boolean shown, int height) {
        if (heightAnimator == null) {
            // Created with ofInt, but setFloatValues below makes every animated value a Float,
            // which AnimationUpdateListener casts to float.
            heightAnimator = ValueAnimator.ofInt();
        }
        float fromY, toY;
        if (shown) {//显示
            // Showing runs 0 to height; hiding runs height to 0.
            fromY = 0;
            toY = height;
        } else {//隐藏
            fromY = height;
            toY = 0;
        }
        // Cancelling first stops a running animation, so a quick show then hide restarts from the
        // new start value.
        heightAnimator.cancel();
        //移除上一次动画的监听，避免重复回调
        heightAnimator.removeAllUpdateListeners();
        heightAnimator.removeAllListeners();
        heightAnimator.setFloatValues(fromY, toY);
        // Each run lasts 200 ms.
        heightAnimator.setDuration(200);
        heightAnimator.addUpdateListener(new AnimationUpdateListener(this, shown, height));
        heightAnimator.addListener(new ViewDateListener(this));
        heightAnimator.start();

    }

    /**
     * Limits the input to 500 characters. The consult screens toast "输入内容500以内" when one change
     * inserts exactly 500 characters, which is what a longer paste is cut to.
     */
    public static void setInputFilter(EditText editText) {
        // setFilters replaces any filters already on the view.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    public static void hideKeyboard(final View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only asks the input method to hide when it reports itself active.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Content height taken at the first layout where it is nonzero, then kept as the baseline
         * for every later layout.
         */
        private int fullHeight;
        private int statusBarHeight;
        private boolean hasStatusBar;
        private int keyboardHeight;
        private boolean keyboardOpen;
        private View contentView;
        private int minKeyboardHeight;

        public GlobalLayoutListener(View contentView) {
            this.contentView = contentView;
            //最小键盘高度
            minKeyboardHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    activity.getResources().getDisplayMetrics()));
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int bottom = r.bottom;
            // Recorded once; if the view still has zero height, the next layout tries again.
            if (fullHeight == 0) {
                fullHeight = (contentView.getHeight());
                statusBarHeight = getStatusBarHeight(contentView);
                // A gap at the first layout is treated as the status bar and subtracted from every
                // later bottom. Example: fullHeight 1900, bottom 1963 and status bar 63 give 1900,
                // which counts as closed.
                hasStatusBar = (bottom != fullHeight);
            }
            if (fullHeight == 0) return;

            if (hasStatusBar) bottom -= statusBarHeight;

            if (bottom >= fullHeight) {//键盘收起
                // A close is reported only if open was reported before, and it passes the last
                // open height.
                if (!keyboardOpen) return;
                keyboardOpen = false;
                dispatchVisibility(false, keyboardHeight);
                return;
            }
            // Example: fullHeight 2000 and bottom 1200 give 800, which is at least 300, so open is
            // dispatched with 800. The same height again dispatches nothing.
            int nowKeyboardHeight = fullHeight - bottom;//当前键盘高度
            if (nowKeyboardHeight >= minKeyboardHeight) {//键盘弹出
                boolean needUpdate = !keyboardOpen || keyboardHeight != nowKeyboardHeight;
                if (!needUpdate) return;
                keyboardHeight = nowKeyboardHeight;
                keyboardOpen = true;
                dispatchVisibility(true, keyboardHeight);
            }

        }
    }


}
