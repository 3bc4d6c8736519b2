/*
 * Click handler for one history row: when the adapter has a listener, it passes it the bound
 * position and the entry at that position, read from the adapter's list at click time.
 */
package app.drug.prescription.adapter;

import android.view.View;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

class HistoryClickListener implements View.OnClickListener {
    final DrugPreHistoryAdapter owner;
    final int position;

    HistoryClickListener(DrugPreHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position, owner.items.get(position));
        }
    }
}
