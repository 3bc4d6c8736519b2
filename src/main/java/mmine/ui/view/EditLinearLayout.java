/*
 * Layout that decides whether an enclosing ScrollView may take over a touch gesture. At
 * ACTION_DOWN it lets the parent intercept, unless an EditText holds more lines than lineLimit and
 * scrolling is not locked. On ACTION_UP or ACTION_CANCEL it lets the parent intercept again. It
 * acts only after setParentScrollview has been called.
 */
package mmine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class EditLinearLayout extends LinearLayout {
    private ScrollView parentScrollView;
    private EditText editText;

    /**
     * True lets the parent intercept; false asks it not to. While scrollLocked is set, this always
     * lets the parent intercept, whatever flag is passed.
     */
    private void setParentScrollAble(boolean flag) {
        boolean b = scrollLocked ? true : flag;
        this.parentScrollView.requestDisallowInterceptTouchEvent(!b);// 这句话的作用 告诉父view，我的单击事件我自行处理，不要影响我。
    }

    private boolean scrollLocked = false;
    private int lineLimit = 0;

    public void lockScroll() {
        scrollLocked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView == null)
            return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollLocked) {
                    setParentScrollAble(true);
                } else
                    setParentScrollAble(editText != null && editText.getLineCount() > lineLimit ? false : true);// 文本行数超过上限时禁止父view拦截，由EditText自行上下移动
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // Resetting here keeps a disallow from one gesture from carrying over to the next.
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setParentScrollview(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    public EditLinearLayout(Context context) {
        super(context);
    }

    public EditLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
