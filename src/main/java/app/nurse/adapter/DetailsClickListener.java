/*
 * Forwards a ToolInDetailsAdapter row click, with the position fixed at bind time, to the
 * adapter's listener when one is set.
 */
package app.nurse.adapter;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
	final ToolInDetailsAdapter adapter;
	final int position;

	DetailsClickListener(ToolInDetailsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClicked(position);
		}
	}
}
