/*
 * Linear layout manager for the order details screen whose canScrollVertically always returns
 * false, so its list never scrolls vertically by itself.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class OrderDetailsLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity activity;

    OrderDetailsLayoutManager(OrderDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
