package app.support.adapter;

import android.view.View;

/**
 * Click handler bound to one StarAdapter row. It stores the row index and, if that adapter's
 * itemClickListener is set, calls onItemClick with it, so a tap while that listener is null does
 * nothing.
 */
class PendingClickListener implements View.OnClickListener {
    final StarAdapter adapter;
    final int position;

    PendingClickListener(StarAdapter adapter, int position) {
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
