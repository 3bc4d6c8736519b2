/*
 * A staggered grid layout manager whose canScrollVertically always returns false, so the
 * RecyclerView using it never scrolls vertically by itself.
 */
package dranodor.ui.activity.nurse2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollStaggeredLayoutManager2 extends StaggeredGridLayoutManager {
    final ServiceDetailsActivity2 activity;

    NonScrollStaggeredLayoutManager2(ServiceDetailsActivity2 serviceDetailsActivity2, int spanCount, int orientation) {
        super(spanCount, orientation);
        activity = serviceDetailsActivity2;
    }
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
