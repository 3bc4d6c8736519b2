/*
 * A LinearLayoutManager for PhysicalAllDetailsActivity whose canScrollVertically always returns
 * false, so a RecyclerView using it never scrolls vertically by itself.
 */
package dranodor.ui.activity.physical_examination;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {

	final PhysicalAllDetailsActivity activity;
	NonScrollLinearLayoutManager(PhysicalAllDetailsActivity activity, Context context) {
		super(context);
    	this.activity = activity;
	}

	@Override
	public boolean canScrollVertically() {
		// Returns false to disable vertical scroll
		return false;
	}
}
