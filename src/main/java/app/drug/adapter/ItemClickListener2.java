/*
 * Passes a tap on one drug row to DrugItemAdapter's listener, with the row position and the
 * DrugsInfo read from items at click time. Nothing happens when no listener is set.
 */
package app.drug.adapter;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final DrugItemAdapter adapter;
    final int position;

    ItemClickListener2(DrugItemAdapter drugItemAdapter, int itemPosition) {
        adapter = drugItemAdapter;
        position = itemPosition;
    }

    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items.get(position));
        }
    }
}
