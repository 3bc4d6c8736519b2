/*
 * Stores the tapped position as the adapter's selectedPosition and then calls onItemClick with it;
 * without a listener neither step happens.
 */
package app.health.adapter;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    final int position;

    SelectionClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.selectedPosition = position;
            adapter.listener.onItemClick(position);
        }
    }
}
