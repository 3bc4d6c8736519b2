/*
 * Staggered grid layout manager for the order details screen that blocks scrolling in both
 * directions. The span count and orientation go straight to the superclass.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class OrderDetailsStaggeredLayoutManager extends StaggeredGridLayoutManager {
    final OrderDetailsActivity activity;

    OrderDetailsStaggeredLayoutManager(OrderDetailsActivity activity, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
