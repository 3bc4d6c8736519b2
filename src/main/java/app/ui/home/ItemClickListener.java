/*
 * Forwards a tap on a search history entry's text to the owning adapter's listener, using the
 * position captured when the row was bound.
 */
package app.ui.home;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    final int position;

    ItemClickListener(SearchHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemClick(view, position);
    }
}
