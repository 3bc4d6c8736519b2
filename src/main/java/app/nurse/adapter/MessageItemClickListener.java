/*
 * Forwards a PatMessageAdapter row click, with the position fixed at bind time, to the adapter's
 * listener when one is set.
 */
package app.nurse.adapter;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener {
	final PatMessageAdapter adapter;
	final int position;

	MessageItemClickListener(PatMessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		if (this.adapter.listener != null) {
			this.adapter.listener.onMessageClicked(this.position);
		}
	}
}
