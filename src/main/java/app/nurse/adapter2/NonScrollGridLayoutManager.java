/*
 * Lays out items in a staggered grid that never scrolls vertically by itself, which suits a list
 * nested inside a scrolling row. Children that lack layout params get the full parent width and a
 * wrapped height.
 */
package app.nurse.adapter2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollGridLayoutManager extends StaggeredGridLayoutManager {

    NonScrollGridLayoutManager(OrderDetailAdapter owner, int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        // 禁止滑动
        return false;
    }
}
