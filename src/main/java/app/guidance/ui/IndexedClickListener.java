package app.guidance.ui;

import android.view.View;

/**
 * Reports the bind-time position to HosNewsAdapter's item listener. It does nothing when none is
 * set.
 */
class IndexedClickListener implements View.OnClickListener {
    final HosNewsAdapter adapter;
    final int position;

    IndexedClickListener(HosNewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(position);
        }
    }
}
