/*
 * Reports a tap on a sub-order row's content area to the adapter's listener as onContentClick with
 * the bound position. It is ignored while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class SubOrderContentClickListener implements View.OnClickListener {
	final SubOrderAdapter adapter;
	final int position;

	SubOrderContentClickListener(SubOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onContentClick(position);
		}
	}
}
