package app.support.adapter;

import android.view.View;

/**
 * Despite its name, this handles a tap on one DayAdapter row. It stores the row index as the
 * adapter's selectedPosition, refreshes all rows so the green highlight moves, and then passes the
 * index to onDaySelected if a listener is set.
 */
class ServiceClickListener implements View.OnClickListener {
    final DayAdapter adapter;
    final int position;

    ServiceClickListener(DayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null)
            adapter.listener.onDaySelected(position);
    }
}
