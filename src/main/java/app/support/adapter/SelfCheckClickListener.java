package app.support.adapter;

import android.view.View;

/**
 * Tap handler for one self-check row. It sets the adapter's selectedPosition and calls
 * notifyDataSetChanged before notifying the listener, so the listener runs with the new index
 * already stored.
 */
class SelfCheckClickListener implements View.OnClickListener {
    final SelfCheckAdapter adapter;
    final int position;

    SelfCheckClickListener(SelfCheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);

    }
}
