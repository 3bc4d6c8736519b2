/*
 * On a tap, reports the row position and the matching patient from the adapter's patients list to
 * onPatientAction. With no listener set, the tap is ignored.
 */
package app.nurse.adapter2;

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
        if (adapter.listener!=null) {
            adapter.listener.onPatientAction(position,adapter.patients.get(position));
        }
    }
}
