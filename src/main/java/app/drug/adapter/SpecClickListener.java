/*
 * Selects the tapped spec chip in SpecAdapter and reports it. Tapping the chosen chip again leaves
 * it selected.
 */
package app.drug.adapter;

import android.view.View;

class SpecClickListener implements View.OnClickListener {
    final SpecAdapter adapter;
    final int position;

    SpecClickListener(SpecAdapter specAdapter, int position) {
        this.adapter = specAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set before notifying, so a listener calling getSelectedSpec already sees the new choice.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onSpecSelected(position);
        }
    }
}
