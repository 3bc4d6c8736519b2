/*
 * Grid layout manager whose vertical scrolling is always disabled; RecordAdapter uses it for the
 * attachment grids nested inside each record row.
 */
package mine.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class NonScrollingGridLayoutManager extends GridLayoutManager {
    NonScrollingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        //直接禁止垂直滑动
        return false;
    }
}
