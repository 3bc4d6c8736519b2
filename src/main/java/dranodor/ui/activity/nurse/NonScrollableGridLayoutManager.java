/*
 * StaggeredGridLayoutManager whose two canScroll methods both return false. A RecyclerView using
 * it never scrolls its own content, so any scrolling is left to a parent view.
 */
package dranodor.ui.activity.nurse;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollableGridLayoutManager extends StaggeredGridLayoutManager {
    final RewardActivity activity;

    NonScrollableGridLayoutManager(RewardActivity activity, int spanCount, int orientation) {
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
