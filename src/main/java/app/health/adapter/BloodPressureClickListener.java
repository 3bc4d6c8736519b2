/*
 * Forwards a tap on a blood pressure row's click view to the adapter's listener with the record at
 * the position captured at bind time, and does nothing when no listener is set.
 */
package app.health.adapter;

import android.view.View;

class BloodPressureClickListener implements View.OnClickListener {
    final BloodPressureAdapter adapter;
    final int position;

    BloodPressureClickListener(BloodPressureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPressureClick(adapter.pressures.get(position));
        }
    }
}
