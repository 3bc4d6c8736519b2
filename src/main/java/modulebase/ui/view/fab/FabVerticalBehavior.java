/*
 * Slides a FloatingActionButton down out of view as content scrolls down, and back up as it
 * scrolls up, inside a CoordinatorLayout. onStartNestedScroll opts into vertical nested scrolls.
 * onNestedScroll adds consumed vertical distance to scrollOffset, clamps it between 0 and the
 * distance that fully hides the button, and applies it as translationY.
 */
package modulebase.ui.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

//FloatingActionButton滚动行为
public class FabVerticalBehavior extends FloatingActionButton.Behavior {
    private int maxScrollOffset;
    private int scrollOffset = -1;



    public FabVerticalBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
//        这里的返回值会影响onNestedPreScroll(), onNestedScroll(), onNestedPreFling(), onNestedFling() and onStopNestedScroll()方法的调用
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        Log.e("onNestedScroll","dyUnconsumed:"+dyUnconsumed);

            // Computed on the first nested scroll: a 56px button with a 16px bottom margin gives
            // 72. If margin and height are both still 0, this branch runs again next time and
            // resets scrollOffset.
            if (maxScrollOffset == 0) {
                android.view.ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                maxScrollOffset = layoutParams.bottomMargin + child.getHeight();
                scrollOffset=0;
            }
            // With a limit of 72, consumed dy of 30, 30, 30 gives 30, 60, 72; a later dy of -100
            // brings it back to 0.
            scrollOffset += dyConsumed;
            if (scrollOffset >= maxScrollOffset) scrollOffset = maxScrollOffset;
            if (scrollOffset < 0) scrollOffset = 0;
            ViewCompat.setTranslationY(child, scrollOffset);

    }
}
