/*
 * Extends FullyLinearLayoutManager but reports that vertical scrolling is impossible, so the
 * RecyclerView of each RequirementAdapter row never scrolls vertically.
 */
package app.nurse.adapter2;

import android.content.Context;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NonScrollServiceLayoutManager extends FullyLinearLayoutManager {
    final RequirementAdapter parent;

    NonScrollServiceLayoutManager(RequirementAdapter requirementAdapter, Context context) {
        super(context);
        parent = requirementAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, so no vertical scroll gestures are handled.
        return false;
    }
}
