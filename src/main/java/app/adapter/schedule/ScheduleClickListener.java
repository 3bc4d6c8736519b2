/*
 * Forwards a click on a slot row's container to the adapter's listener, if one is set, passing the
 * position captured when the row was bound.
 */
package app.adapter.schedule;

import android.view.View;

/**
 * 预约数字 item 点击监听。
 */
class ScheduleClickListener implements View.OnClickListener {
    final ScheduleAdapter adapter;
    final int position;

    ScheduleClickListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
