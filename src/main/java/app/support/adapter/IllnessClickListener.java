package app.support.adapter;

import android.view.View;

/**
 * Click handler for one illness row. It stores the adapter and row index and, if an
 * IllnessSelectListener is set, forwards the index to it, leaving all selection state unchanged.
 */
class IllnessClickListener implements View.OnClickListener {
    final IllnessAdapter adapter;
    final int position;

    IllnessClickListener(IllnessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);

    }
}
