/*
 * Replaces LinearLayoutManager measuring so that, unless both sides are exact, the size comes from
 * measuring adapter items one at a time. Item extents are summed along the orientation, and the
 * first item gives the cross size. The loop stops once the available space is filled, and the
 * result gets padding and is clamped. childSize holds the last measured item and is reused for
 * items that are not measured. Around each measurement, markInsetsDirty uses reflection to force
 * decoration insets to be recalculated, and a single reflection failure turns this off for every
 * instance.
 */
package dranodor.ui.view.nurse2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

/**
 * LinearLayoutManager that measures its children itself so that the RecyclerView can wrap its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {


    /**
     * Holds the width and height of the last measured child, including margins and decorations,
     * and keeps them between onMeasure calls.
     */
    private final int[] childSize = new int[2];
    private final Rect tempRect;
    private final RecyclerView recyclerView;
    /**
     * Seeds the main-axis extent, in pixels, while childSize is still all zero.
     */
    private int defaultSize = 100;
    private boolean measured;
    private int scrollMode = 0;
    private static boolean reflectionAvailable = true;
    private static Field insetsDirtyField;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        this.tempRect = new Rect();
        this.recyclerView = null;
    }



    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static void disableReflection() {
        reflectionAvailable = false;
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        int unspecifiedSpec = unspecifiedMeasureSpec();
        // With both sides exact the size is already known, so the default measuring runs and no
        // items are measured.
        if ((exactWidth && exactHeight)) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = getOrientation() == VERTICAL;
        // Seeds childSize only when both entries are zero. For example, vertical with widthSize
        // 720 gives {720, 100}, so an item that cannot be measured counts as 100 high.
        ensureDefaultSizes(widthSize, heightSize, vertical);

        // Drops scrap and cached views before items are fetched for measuring.
        recycler.clear();
        int stateItemCount = state.getItemCount();
        int adapterItemCount = getItemCount();
        int calcWidth = 0;
        int calcHeight = 0;
        // The loop runs over the adapter count but measures only positions below the state's
        // count. Later positions add the previous childSize again.
        for (int i = 0; i < adapterItemCount; i++) {
            if (vertical) {
                if (!measured) {
                    if (i < stateItemCount) {
                        // The cross axis is bounded by widthSize, while the scroll axis gets the
                        // unspecified spec so the item can take its natural height.
                        measureChild(recycler, i, widthSize, unspecifiedSpec, childSize);
                    } else {
                        skipItem(i);
                    }
                }
                // Example: items 80, 120 and 80 high with an AT_MOST height of 250 sum to 80, 200
                // and then 280. At 280 the loop breaks, padding is added, and the result is
                // clamped to 250.
                calcHeight += childSize[1];
                if (i == 0) {
                    calcWidth = childSize[0];
                }
                // Stopping early needs a height mode other than UNSPECIFIED, because there is no
                // limit to reach otherwise.
                if (hasHeightSize && calcHeight >= heightSize) {
                    break;
                }
            } else {
                if (!measured) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspecifiedSpec, heightSize, childSize);
                    } else {
                        skipItem(i);
                    }
                }
                calcWidth += childSize[0];
                if (i == 0) {
                    calcHeight = childSize[1];
                }
                if (hasWidthSize && calcWidth >= widthSize) {
                    break;
                }
            }
        }
        // An exact side takes the given size. Otherwise padding is added, and with AT_MOST the
        // result is capped at the given size.
        if (exactWidth) {
            calcWidth = widthSize;
        } else {
            calcWidth += getPaddingLeft() + getPaddingRight();
            if (hasWidthSize) {
                calcWidth = Math.min(calcWidth, widthSize);
            }
        }
        if (exactHeight) {
            calcHeight = heightSize;
        } else {
            calcHeight += getPaddingTop() + getPaddingBottom();
            if (hasHeightSize) {
                calcHeight = Math.min(calcHeight, heightSize);
            }
        }
        setMeasuredDimension(calcWidth, calcHeight);
        if (recyclerView != null && scrollMode == 1) {
            boolean reverseScroll = (vertical && !(hasHeightSize && calcHeight >= heightSize))
                    || (!vertical && !(hasWidthSize && calcWidth >= widthSize));
            // The values 2 and 0 are OVER_SCROLL_NEVER and OVER_SCROLL_ALWAYS, so overscroll is
            // off while the content does not fill the space. This only runs when a RecyclerView is
            // held and scrollMode is 1.
            ViewCompat.setOverScrollMode(recyclerView, reverseScroll ? 2 : 0);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // A change of axis clears childSize so that ensureDefaultSizes seeds it again for the new
        // orientation.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void skipItem(int index) {
    }

    private void ensureDefaultSizes(int widthSize, int heightSize, boolean vertical) {
        if (childSize[0] == 0 && childSize[1] == 0) {
            if (vertical) {
                childSize[0] = widthSize;
                childSize[1] = defaultSize;
            } else {
                childSize[0] = defaultSize;
                childSize[1] = heightSize;
            }
        }
    }


    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View child;
        try {
            // If the position cannot be fetched, measuredDimension is left untouched and the
            // caller adds the previous size again.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // The adapter item at this position may be unavailable.
            return;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

        // Marking insets dirty before the call makes calculateItemDecorationsForChild recompute
        // them. Marking them again afterwards makes the real layout pass recompute them as well.
        markInsetsDirty(p);
        calculateItemDecorationsForChild(child, tempRect);
        // Decoration widths and heights are subtracted together with padding and margins when the
        // child spec is built.
        int hResidual = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vResidual = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        int childWidthSpec = getChildMeasureSpec(widthSpec,
                getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + hResidual,
                p.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSpec,
                getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + vResidual,
                p.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
        // The stored size is the decorated measured size plus margins, and it adds straight into
        // the parent totals.
        measuredDimension[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;
        markInsetsDirty(p);
        // Hands the view back to the recycler so the layout pass can reuse it.
        recycler.recycleView(child);
    }

    // Forces the decoration insets of the child to be recalculated; disabled once reflection fails.
    private static void markInsetsDirty(RecyclerView.LayoutParams params) {
        // After one failed lookup or set, the static flag skips reflection in every instance from
        // then on.
        if (!reflectionAvailable) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(params, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }


}
