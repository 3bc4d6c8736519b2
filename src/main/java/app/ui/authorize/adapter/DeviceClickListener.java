/*
 * Click handler for one device row: it keeps the row position given at bind time and passes it to
 * the adapter's listener, doing nothing while none is set.
 */
package app.ui.authorize.adapter;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final DeviceTypeAdapter adapter;
    final int position;

    DeviceClickListener(DeviceTypeAdapter deviceTypeAdapter, int position) {
        this.adapter = deviceTypeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDeviceClick(position);
        }
    }
}
