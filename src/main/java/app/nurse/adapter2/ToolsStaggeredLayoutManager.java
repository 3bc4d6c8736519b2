/*
 * Staggered grid layout manager for NurseOrderDetailAdapter lists that reports it cannot scroll
 * vertically, so the enclosing parent handles vertical drags.
 */
package app.nurse.adapter2;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class ToolsStaggeredLayoutManager extends StaggeredGridLayoutManager {
    final NurseOrderDetailAdapter adapter;

    ToolsStaggeredLayoutManager(NurseOrderDetailAdapter adapter, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
