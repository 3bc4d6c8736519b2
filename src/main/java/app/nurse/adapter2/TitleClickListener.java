/*
 * Selects the clicked title by storing its position as the adapter's selectedPosition, rebinding
 * every row, then calling onTitleSelected with the title object. Clicking the already selected
 * title still rebinds and notifies.
 */
package app.nurse.adapter2;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final int position;
    final ServiceTitleAdapter adapter;

    TitleClickListener(ServiceTitleAdapter serviceTitleAdapter, int position) {
        this.adapter = serviceTitleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        // A full rebind is needed because the neighbours' corner shapes depend on selectedPosition
        // too.
        adapter.notifyDataSetChanged(); // Update UI
        if (adapter.listener != null) {
            adapter.listener.onTitleSelected(position, adapter.titles.get(position));
        }
    }
}
