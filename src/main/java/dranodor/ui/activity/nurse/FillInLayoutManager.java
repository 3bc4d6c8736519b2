/*
 * Linear layout manager for FillInBasicInfoActivity that reports it cannot scroll vertically, so
 * its RecyclerView does not scroll vertically on its own.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class FillInLayoutManager extends LinearLayoutManager {
    final FillInBasicInfoActivity activity;

    FillInLayoutManager(final FillInBasicInfoActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
