/*
 * Turns a tap into an item-click callback for the patient at the position fixed at creation,
 * skipping it when the adapter has no listener.
 */
package app.support.adapter;

import android.view.View;

class PatientItemClickListener implements View.OnClickListener {
    final PatientListAdapter adapter;
    final int position;

    PatientItemClickListener(PatientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onItemClick(position);
    }
}
