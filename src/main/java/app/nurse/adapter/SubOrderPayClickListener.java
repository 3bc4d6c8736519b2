/*
 * Reports a tap on a sub-order row's pay button to the adapter's listener as onPayClick with the
 * bound position. It is ignored while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class SubOrderPayClickListener implements View.OnClickListener {
	final SubOrderAdapter adapter;
	final int position;

	SubOrderPayClickListener(SubOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onPayClick(position);
		}
	}
}
