/*
 * A FullyLinearLayoutManager whose canScrollVertically always returns false, so the RecyclerView
 * using it does not scroll vertically on its own.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NoScrollLayoutManager2 extends FullyLinearLayoutManager {
    final RequirementListActivity2 activity;

    NoScrollLayoutManager2(RequirementListActivity2 requirementListActivity2, Context ctx) {
        super(ctx);
        this.activity = requirementListActivity2;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
