/*
 * Linear layout manager for an OrderDetailsActivity list that never scrolls vertically on its own.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class OrderDetailsScrollLayoutManager extends LinearLayoutManager
{
    final OrderDetailsActivity activity;
    
    OrderDetailsScrollLayoutManager(final OrderDetailsActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from scrolling vertically by touch.
        return false;
    }
}
