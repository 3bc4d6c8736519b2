/*
 * Order details layout manager that turns off vertical scrolling: canScrollVertically always
 * returns false, so the RecyclerView never scrolls vertically on its own.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class OrderDetailsLayoutManagerAlt extends LinearLayoutManager {
	
	final OrderDetailsActivity outerActivity;
	
	OrderDetailsLayoutManagerAlt(OrderDetailsActivity activity, Context context) {
		super(context);
		outerActivity = activity;
	}
	
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
