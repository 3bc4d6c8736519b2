/*
 * Handles a click on one service item row, passing the bound position and the adapter's item there
 * to the adapter's listener when one is set.
 */
package app.vaccine.adapter;

import android.view.View;

class ServiceItemClickListener implements View.OnClickListener {
    final ServiceItemAdapter adapter;
    final int position;

    ServiceItemClickListener(ServiceItemAdapter adapter, int position) {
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
