/*
 * Passes a time-slot tap to the TimeAdapter's OnTimeClickListener with the bind-time position,
 * reading the field per tap and dropping taps while it is null.
 */
package app.support.adapter;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
    final TimeAdapter adapter;

    final int position;

    TimeClickListener(TimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
