/*
 * Sends a tap on a person row's image to the adapter's listener as onImageClick with the bound
 * position. It does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class PersonImageClickListener implements View.OnClickListener {
	final PersonAdapter adapter;
	final int position;

	PersonImageClickListener(PersonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onImageClick(position);
		}
	}
}
