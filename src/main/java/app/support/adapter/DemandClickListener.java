package app.support.adapter;

import android.view.View;

/**
 * Click handler for one demand row. It keeps its adapter and bound index and, when a
 * DemandSelectListener is set, passes that index on without touching any selection state.
 */
class DemandClickListener implements View.OnClickListener {
    final DemandAdapter adapter;
    final int position;

    DemandClickListener(DemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);

    }
}
