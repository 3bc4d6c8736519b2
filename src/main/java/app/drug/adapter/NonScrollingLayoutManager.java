/*
 * A staggered grid that reports it can scroll in neither direction, so the nested picture list
 * inside an evaluation row never scrolls by itself.
 */
package app.drug.adapter;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 禁止滑动
 */
class NonScrollingLayoutManager extends StaggeredGridLayoutManager {
    final EvaluateAdapter owner;

    NonScrollingLayoutManager(EvaluateAdapter evaluateAdapter, int spanCount, int orientation) {
        super(spanCount, orientation);
        owner = evaluateAdapter;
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
