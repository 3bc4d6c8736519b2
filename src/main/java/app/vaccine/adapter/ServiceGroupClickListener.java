/*
 * Handles a click on one VaccineListAdapter row, handing the position captured at bind time and
 * the adapter's item there to its listener when one is set.
 */
package app.vaccine.adapter;

import android.view.View;

class ServiceGroupClickListener implements View.OnClickListener {
    final VaccineListAdapter adapter;
    final int position;

    ServiceGroupClickListener(VaccineListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items.get(position));
        }
    }
}
