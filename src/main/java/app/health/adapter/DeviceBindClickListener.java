/*
 * Forwards a tap on a device row's bind button to onBindClick with the bound position and the
 * device at it, and ignores it when no listener is set.
 */
package app.health.adapter;

import android.view.View;

class DeviceBindClickListener implements View.OnClickListener {
    final DeviceAdapter adapter;
    final int position;

    DeviceBindClickListener(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onBindClick(position, adapter.devices.get(position));
        }
    }
}
