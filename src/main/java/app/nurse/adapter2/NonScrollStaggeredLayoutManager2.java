/*
 * Staggered grid layout manager with a caller-given span count and orientation. It refuses
 * scrolling in both directions, so the grid never scrolls by itself.
 */
package app.nurse.adapter2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollStaggeredLayoutManager2 extends StaggeredGridLayoutManager {
    final JudgeAdapter outer;

    NonScrollStaggeredLayoutManager2(JudgeAdapter outer, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.outer = outer;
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
