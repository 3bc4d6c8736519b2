/*
 * Reports a tap on a sub-order row's delete button to the adapter's listener as onDeleteClick with
 * the bound position. It is ignored while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class SubOrderDeleteClickListener implements View.OnClickListener {
	final SubOrderAdapter adapter;
	final int position;

	SubOrderDeleteClickListener(SubOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onDeleteClick(position);
		}
	}
}
