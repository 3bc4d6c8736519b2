/*
 * Vertical linear layout manager whose canScrollVertically always returns false, so the
 * RecyclerView it drives never scrolls vertically by itself.
 */
package dranodor.ui.activity.new_crown;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final SubmitNewCrownActivity activity;

    NonScrollLinearLayoutManager(SubmitNewCrownActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
