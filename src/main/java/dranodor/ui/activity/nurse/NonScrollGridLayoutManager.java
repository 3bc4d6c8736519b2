/*
 * A staggered grid layout manager that blocks scrolling in both directions. The RecyclerView using
 * it never scrolls on its own, so any scrolling must come from an enclosing view.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollGridLayoutManager extends StaggeredGridLayoutManager {
    final AddPersonActivity activity;

    NonScrollGridLayoutManager(AddPersonActivity activity, int spanCount, int orientation) {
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
