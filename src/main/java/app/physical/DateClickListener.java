/*
 * Forwards a tap on a date row to the PhysicalDateAdapter listener with its bound position,
 * ignoring it while no listener is set.
 */
package app.physical;

import android.view.View;

class DateClickListener implements View.OnClickListener {
    final PhysicalDateAdapter adapter;
    final int position;

    DateClickListener(PhysicalDateAdapter adapter, int position) {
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
