/*
 * Staggered grid layout manager for AddPersonActivity2 that refuses both vertical and horizontal
 * scrolling; the two ints go straight to StaggeredGridLayoutManager as span count and orientation.
 */
package dranodor.ui.activity.nurse2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollStaggeredLayoutManager extends StaggeredGridLayoutManager {
    final AddPersonActivity2 activity;

    NonScrollStaggeredLayoutManager(final AddPersonActivity2 a, int i, int j) {
        super(i, j);
        activity = a;
    }

    @Override
    public boolean canScrollVertically() { // 禁止滚动
        return false;
    }

    @Override
    public boolean canScrollHorizontally() { // 禁止滚动
        return false;
    }
}
