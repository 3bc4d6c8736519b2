/*
 * Stops an enclosing ScrollView from intercepting touches while an EditText supplied by a subclass
 * is full enough to scroll itself. onAttachedToWindow walks up the parents to find the nearest
 * ScrollView. onInterceptTouchEvent then disallows parent interception on touch-down when the line
 * count reaches getMaxLines, and allows it again on touch-up. Subclasses must override getEditText
 * and getMaxLines; the base versions return null and 0, which leave touches untouched.
 */
package modulebase.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 处理EditText与外层ScrollView的滑动冲突
 */

public class ScrollAwareEditLayout extends LinearLayout {
    private ScrollView scrollView;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        // Null when no ScrollView is an ancestor; onInterceptTouchEvent checks this before
        // setParentScrollAble dereferences it.
        scrollView = (ScrollView) parent;
    }

    public EditText getEditText() {
        return null;
    }


    private void setParentScrollAble(boolean flag) {
        scrollView.requestDisallowInterceptTouchEvent(!flag);
    }


    public ScrollAwareEditLayout(Context context) {
        super(context);
    }

    public ScrollAwareEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollAwareEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView == null || getEditText() == null)
            return super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(getEditText().getLineCount()>=getMaxLines()){
                setParentScrollAble(false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            setParentScrollAble(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getMaxLines() {
        return 0;
    }
}
