/*
 * Linear layout manager for OrderDetailsActivity2 whose canScrollVertically returns false, so a
 * RecyclerView using it does not scroll vertically by itself.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLayoutManager2 extends LinearLayoutManager {
    final OrderDetailsActivity2 activity;

    NonScrollLayoutManager2(OrderDetailsActivity2 orderDetailsActivity2, Context context) {
        super(context);
        activity = orderDetailsActivity2;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
