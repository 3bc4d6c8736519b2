/*
 * A staggered grid layout manager that refuses scrolling in both directions, so the RecyclerView
 * it lays out never scrolls on its own. The span count and orientation go straight to the parent
 * constructor.
 */
package dranodor.ui.activity.new_crown;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollGridLayoutManager extends StaggeredGridLayoutManager {

    final NewCrownInfoActivity activity;

    NonScrollGridLayoutManager(NewCrownInfoActivity newCrownInfoActivity, int spanCount, int orientation) {
        // The span count and orientation are passed through unchanged.
        super(spanCount,orientation);
        this.activity= newCrownInfoActivity;
    }
    @Override
    public boolean canScrollVertically() {
        //不允许RecyclerView内部ScrollView进行纵向滑动
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        //不允许RecyclerView内部ScrollView进行横向滑动
        return false;
    }

}
