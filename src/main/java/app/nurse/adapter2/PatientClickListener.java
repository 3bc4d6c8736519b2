/*
 * On a tap, reports the row position and the matching patient from the adapter's patients list to
 * onPatientClick. With no listener set, the tap is ignored.
 */
package app.nurse.adapter2;

import android.view.View;

class PatientClickListener implements View.OnClickListener {
    final PatientListAdapter adapter;
    final int position;

    PatientClickListener(PatientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener!=null) {
            adapter.listener.onPatientClick(position,adapter.patients.get(position));
        }
    }
}
