/*
 * Forwards a tap on a sugar row's click view to onSugarEdit with the record at the bound position;
 * it is attached in both modes and does nothing without a listener.
 */
package app.health.adapter;

import android.view.View;

class BloodSugarRecordClickListener implements View.OnClickListener {
    final BloodSugarAdapter adapter;
    final int position;

    BloodSugarRecordClickListener(BloodSugarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSugarEdit(adapter.records.get(position));
        }
    }
}
