/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll vertically itself.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollOrderLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity2 activity;

    NonScrollOrderLayoutManager(OrderDetailsActivity2 o, Context c) {
        super(c);
        activity = o;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
