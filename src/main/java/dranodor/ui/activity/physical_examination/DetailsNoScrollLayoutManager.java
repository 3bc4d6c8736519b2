/*
 * A vertical list layout manager whose canScrollVertically always returns false, so the
 * RecyclerView using it does not scroll vertically itself.
 */
package dranodor.ui.activity.physical_examination;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class DetailsNoScrollLayoutManager extends LinearLayoutManager {
    final PhysicalExaminationDetailsActivity activity;

    DetailsNoScrollLayoutManager(PhysicalExaminationDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
