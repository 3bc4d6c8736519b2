/*
 * Handles the delete icon on a search history row. It removes the entry at the position captured
 * at bind time, refreshes the adapter, and then calls the adapter's history listener.
 */
package app.ui.home;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    final int position;

    DeleteClickListener(SearchHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.getItems().remove(position);
        owner.notifyDataSetChanged();
        owner.listener.onItemClick(view, position);
    }
}
