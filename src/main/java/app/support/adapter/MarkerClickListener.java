package app.support.adapter;

import android.view.View;

/**
 * Click handler for one tag row. It keeps the adapter and bound index and, when a
 * MarkerSelectListener is set, calls it with that index without altering any selection state.
 */
class MarkerClickListener implements View.OnClickListener {
    final MarkerAdapter adapter;
    final int position;

    MarkerClickListener(MarkerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);

    }
}
