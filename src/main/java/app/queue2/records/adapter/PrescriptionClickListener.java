/*
 * Forwards a tap on a prescription row's guide view to the adapter's item listener, passing the
 * position captured at bind time, and does nothing while no listener is set.
 */
package app.queue2.records.adapter;

import android.view.View;

class PrescriptionClickListener implements View.OnClickListener {
    final PrescriptionRecordAdapter adapter;
    final int position;

    PrescriptionClickListener(PrescriptionRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
