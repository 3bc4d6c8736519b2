package app.guidance.ui;

import android.view.View;

/**
 * Forwards a tap as onMoreClick to ListItemAdapter's item listener, if one is set.
 */
class SimpleClickListener implements View.OnClickListener {
    final ListItemAdapter adapter;

    SimpleClickListener(ListItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onMoreClick();
        }
    }
}
