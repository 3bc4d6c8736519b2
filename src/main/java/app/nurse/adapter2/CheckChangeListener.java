/*
 * Handles a click on a relationship row's checkbox. After the click, a checked box adds the row's
 * item to the adapter's selectedTags and records its position as lastPosition, and an unchecked
 * box removes the item. The add is handed to SelectionUpdateRunnable when the RecyclerView is
 * computing a layout. If the adapter's listener is set, it is told after each click, even before a
 * deferred add has run.
 */
package app.nurse.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CheckChangeListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final int position;
    final RelationshipAdapter adapter;

    CheckChangeListener(RelationshipAdapter patientListAdapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = patientListAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set selection state based on checkbox state
        if (((RelationshipAdapter.RelationshipViewHolder) this.holder).checkBox.isChecked()) {
            // RecyclerView throws if notifyDataSetChanged is called during a layout pass, so the
            // whole add is posted to run after the current pass ends.
            if (adapter.recyclerView.isComputingLayout()) {
                adapter.recyclerView.post(new SelectionUpdateRunnable(this));
            } else {
                // Remember current position and add it to the selection
                adapter.lastPosition = this.position;
                adapter.selectedTags.add(adapter.items.get(this.position));
                adapter.notifyDataSetChanged();
            }
        } else {
            // Removal does not call notifyDataSetChanged, so other rows keep their drawn state
            // until the next refresh.
            adapter.selectedTags.remove(adapter.items.get(this.position));
        }
        if (adapter.listener != null) {
            adapter.listener.onChanged();
        }
    }
}
