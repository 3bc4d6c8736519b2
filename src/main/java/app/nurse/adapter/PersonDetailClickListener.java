/*
 * Sends a tap on a person row's click label to the adapter's listener as onEditClick with the
 * bound position. It does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class PersonDetailClickListener implements View.OnClickListener {
	final PersonAdapter adapter;
	final int position;

	PersonDetailClickListener(PersonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onEditClick(position);
		}
	}
}
