/*
 * A staggered grid layout manager that refuses to scroll in either direction, so the RecyclerView
 * it drives lays out its items but never scrolls them itself.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollingGridLayoutManager extends StaggeredGridLayoutManager {
    final OrderDetailsActivity2 activity;

    NonScrollingGridLayoutManager(OrderDetailsActivity2 activity, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
