/*
 * RecyclerView that declines touch gestures it receives directly, so that a parent can handle
 * them.
 */
package mmine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UntouchRecycleView extends RecyclerView {
    public UntouchRecycleView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public UntouchRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
