/*
 * Layout manager for a nested order-detail list. It turns off vertical scrolling, and each child
 * it creates fills the parent's width while its height wraps its content.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NonScrollLinearLayoutManager4 extends FullyLinearLayoutManager {
    final OrderListAdapter detailAdapter;

    NonScrollLinearLayoutManager4(OrderListAdapter adapter, Context context){
		super(context);
        this.detailAdapter = adapter;
    }

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Returning false leaves vertical scrolling to the enclosing list.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
