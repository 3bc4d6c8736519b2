/*
 * Sends a tap on a person row's name text to the adapter's listener as onPersonClick with the
 * bound position. It does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class PersonTextClickListener implements View.OnClickListener {
	final PersonAdapter adapter;
	final int position;

	PersonTextClickListener(PersonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onPersonClick(position);
		}
	}
}
