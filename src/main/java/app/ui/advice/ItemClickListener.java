/*
 * Handles a tap on a RelationAdapter checkbox by making that row the adapter's single selection
 * and redrawing every row. When the RecyclerView is in the middle of a layout, the same change is
 * handed to SelectRunnable to run later.
 */
package app.ui.advice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickListener implements View.OnClickListener {

    final RelationAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemClickListener(RelationAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so this tests the state after
        // the tap. The holder must be a RelationViewHolder.
        if(((RelationAdapter.RelationViewHolder) holder).checkBox.isChecked()) {
            // Defer the update while the RecyclerView is computing its layout
            if (adapter.recyclerView.isComputingLayout()) {
                // RecyclerView rejects notifyDataSetChanged while it is computing layout, so the
                // update is posted to the view's message queue instead.
                adapter.recyclerView.post(new SelectRunnable(ItemClickListener.this));
            } else {
                adapter.selectedPos = position;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
