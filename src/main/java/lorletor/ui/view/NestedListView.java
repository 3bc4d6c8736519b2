/*
 * ListView that takes part in nested scrolling as a child, passing each NestedScrollingChild call
 * straight to one NestedScrollingChildHelper that holds the nested-scroll state. The list's own
 * touch handling calls these methods, so scrolls and flings are offered to an enclosing
 * nested-scrolling parent through the helper. The constructor enables nested scrolling only on
 * Lollipop and later; on older versions it stays disabled unless a caller enables it.
 */
package lorletor.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;



/**
 * 支持嵌套滚动的列表，嵌套滚动交由 NestedScrollingChildHelper 处理
 */
public class NestedListView extends ListView implements NestedScrollingChild {

    /**
     * A field initializer, so it exists before the constructor body calls
     * setNestedScrollingEnabled.
     */
    private final NestedScrollingChildHelper nestedHelper = new NestedScrollingChildHelper(this);

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The check keeps enabling to Lollipop and later; on older versions the helper keeps its
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }
}
