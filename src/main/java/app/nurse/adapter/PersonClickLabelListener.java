/*
 * Sends a tap on a person row to the adapter's listener as onPersonClick with the bound position.
 * It does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class PersonClickLabelListener implements View.OnClickListener {
	final PersonAdapter adapter;
	final int position;

	PersonClickLabelListener(PersonAdapter adapter, int position) {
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
