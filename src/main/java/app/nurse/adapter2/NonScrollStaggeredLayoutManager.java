/*
 * A StaggeredGridLayoutManager whose canScrollVertically always returns false, so its RecyclerView
 * never scrolls vertically.
 */
package app.nurse.adapter2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollStaggeredLayoutManager extends StaggeredGridLayoutManager {
    final NurseOrderDetailAdapter parent;

    /**
     * i and i2 go straight to StaggeredGridLayoutManager as span count and orientation.
     */
    NonScrollStaggeredLayoutManager(NurseOrderDetailAdapter nurseOrderDetailAdapter, int i, int i2) {
        super(i, i2);
        parent = nurseOrderDetailAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
