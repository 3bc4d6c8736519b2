/*
 * Linear layout manager for order details lists whose canScrollVertically always returns false, so
 * its RecyclerView never scrolls vertically by itself.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class OrderDetailsLayoutManager3 extends LinearLayoutManager {
	
	final OrderDetailsActivity outerActivity;
	
	OrderDetailsLayoutManager3(OrderDetailsActivity activity, Context context) {
		super(context);
		outerActivity = activity;
	}
	
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
