/*
 * Second linear layout manager with vertical scrolling switched off, so canScrollVertically always
 * returns false and its RecyclerView does not scroll by itself.
 */
package dranodor.ui.activity.new_crown;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManagerAlt extends LinearLayoutManager {
    final SubmitNewCrownActivity activity;

    NonScrollLinearLayoutManagerAlt(SubmitNewCrownActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
