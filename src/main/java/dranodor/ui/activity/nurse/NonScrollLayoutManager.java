/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity2 activity;

    /**
     * The layout is built on the passed context, not on the activity.
     */
    NonScrollLayoutManager(OrderDetailsActivity2 orderDetailsActivity2, Context applicationContext) {
        super(applicationContext);
        this.activity = orderDetailsActivity2;
    }

    @Override
    public boolean canScrollVertically() { //禁止滑动
        return false;
    }
}
