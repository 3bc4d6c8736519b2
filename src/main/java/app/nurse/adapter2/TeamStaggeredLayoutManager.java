/*
 * Staggered grid for the patient list inside each TeamRequirementAdapter2 row. It never scrolls
 * vertically, and it gives children without params full-width, content-height layout params.
 */
package app.nurse.adapter2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class TeamStaggeredLayoutManager extends StaggeredGridLayoutManager {
    final TeamRequirementAdapter2 adapter;

    TeamStaggeredLayoutManager(TeamRequirementAdapter2 adapter, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Builds the staggered subclass of LayoutParams, since StaggeredGridLayoutManager expects
        // its own params on each child.
        return new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
