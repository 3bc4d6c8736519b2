/*
 * Passes a date-row click to the DateAdapter's OnDateClickListener with the bind-time position,
 * reading the field on each click and ignoring clicks while it is null.
 */
package app.support.adapter;

import android.view.View;

class DateClickListener implements View.OnClickListener {

    final DateAdapter adapter;

    final int position;

    DateClickListener(DateAdapter adapter, int position) {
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
