/*
 * Forwards a tap on a drug row's content area to onItemClick with the bound position.
 * DrugCartAdapter attaches it in both normal and edit mode.
 */
package app.drug.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final DrugCartAdapter adapter;
    final int position;

    ItemClickListener(DrugCartAdapter drugCartAdapter, int position) {
        this.adapter = drugCartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
