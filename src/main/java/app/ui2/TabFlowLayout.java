/*
 * A ViewGroup that flows its children left to right in rows, wrapping to a new row when the next
 * child would not fit the width. setTabs replaces all children by calling addTab for each string,
 * and subclasses implement addTab to add the views. onMeasure walks the children to total the
 * widest row and the summed row heights with the spacings, then measureWidth and measureHeight fit
 * those totals to the parent's specs. onLayout repeats the row walk with the final width to place
 * each child. The tabs list gates measuring: when it is null or empty the content size is zero
 * even if children exist.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabFlowLayout extends ViewGroup {

    protected Context context;
    /**
     * Raw pixel gaps between children in a row (horizontal) and between rows (vertical).
     */
    private int horizontalSpacing = 40;
    private int verticalSpacing = 25;
    protected List<String> tabs;

    public TabFlowLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    protected void init()
    {
    }

    /**
     * EXACTLY uses the spec size. Otherwise the result is content plus padding, capped by the spec
     * size under AT_MOST, and never below the suggested minimum. Example: AT_MOST 300 with content
     * 400 and padding 10+10 gives 300.
     */
    private int measureHeight(int measureSpec, int contentHeight) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            result = contentHeight + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) // Respect AT_MOST value if that was what is called for by measureSpec
            {
                result = Math.min(result, specSize);
            }
        }

        return Math.max(result, getSuggestedMinimumHeight());
    }

    /**
     * Same rule as measureHeight, applied to width and horizontal padding.
     */
    private int measureWidth(int measureSpec, int contentWidth) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            result = contentWidth + getPaddingLeft() + getPaddingRight();

            if (specMode == MeasureSpec.AT_MOST) // Respect AT_MOST value if that was what is called for by measureSpec
            {
                result = Math.min(result, specSize);
            }
        }

        return Math.max(result, getSuggestedMinimumWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int width = r - l;
        int childCount = getChildCount();

        int temHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // When the child would cross the right padding, start a new row below the tallest
            // child of the current row plus verticalSpacing.
            if (width < paddingLeft + child.getMeasuredWidth() + getPaddingRight()) {
                paddingLeft = getPaddingLeft();
                paddingTop = paddingTop + verticalSpacing + temHeight;
                temHeight = 0;
            }

            child.layout(paddingLeft, paddingTop, paddingLeft + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());
            // Spacing is added after each child, so it only separates children within a row.
            // Example: width 300, no padding, children 100 wide and spacing 40 put the first two
            // at x=0 and x=140, and the third wraps because 280+100 > 300.
            paddingLeft = paddingLeft + child.getMeasuredWidth() + horizontalSpacing;

            temHeight = Math.max(temHeight, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tabs == null || tabs.size() == 0) {
            // A view must always report a measured size.
            setMeasuredDimension(measureWidth(widthMeasureSpec, 0), measureHeight(heightMeasureSpec, 0));
            return;
        }

        int childCount = getChildCount();
        // The spec size is used as the row width whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int tempHeight = 0;
        int height = 0;

        int tempWidth = 0;
        int maxWith = 0;
        boolean newLineFirshChild = true;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Spacing is counted before every child except the first in a row, so tempWidth is
            // where this child would start.
            if (newLineFirshChild == false) {
                tempWidth += horizontalSpacing;
            } else {
                newLineFirshChild = false;
            }
            // A row wraps when this child would reach or pass the available width. The finished
            // row's height plus verticalSpacing is added to the total and its width goes into the
            // running maximum.
            if (width <= tempWidth + child.getMeasuredWidth()) {
                height += (verticalSpacing + tempHeight);
                tempHeight = 0;
                maxWith = Math.max(maxWith, tempWidth);
                tempWidth = 0;
                newLineFirshChild = true;
            }
            tempHeight = Math.max(tempHeight, child.getMeasuredHeight());
            tempWidth += child.getMeasuredWidth();
        }

        // The last row is never closed inside the loop, so its width and height are added here.
        maxWith = Math.max(maxWith, tempWidth);
        height += tempHeight;

        setMeasuredDimension(measureWidth(widthMeasureSpec, maxWith), measureHeight(heightMeasureSpec, height));
    }

    public void setMarginHeight(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setMarginWidth(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * A null list becomes an empty one, so tabs is never null after this call. Old children are
     * removed before the new tabs are added.
     */
    public void setTabs(List<String> tabs) {
        if (tabs == null)
            tabs = new ArrayList<>();

        this.tabs = tabs;

        removeAllViews();

        for (int i = 0; i < tabs.size(); i++) {
            addTab(tabs.get(i));
        }
    }

    // implement the following
    protected void addTab(String tab)
    {
    }

}
