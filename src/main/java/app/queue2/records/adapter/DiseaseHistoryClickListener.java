/*
 * Forwards a tap on a disease history row to the adapter's item listener, passing the position
 * captured at bind time, and does nothing while no listener is set.
 */
package app.queue2.records.adapter;

import android.view.View;

class DiseaseHistoryClickListener implements View.OnClickListener {
    final DiseaseHistoryAdapter adapter;
    final int position;

    DiseaseHistoryClickListener(DiseaseHistoryAdapter adapter, int position) {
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
