/*
 * Forwards a tap on a time row to the PhysicalTimeAdapter listener with its bound position,
 * ignoring it while no listener is set.
 */
package app.physical;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
    final PhysicalTimeAdapter adapter;
    final int position;

    TimeClickListener(PhysicalTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
