/*
 * Forwards a click on a drug row's delete area to onItemDelete with the position captured at bind.
 * Removing the item is left to the listener.
 */
package app.drug.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final DrugCartAdapter adapter;
    final int position;

    DeleteClickListener(DrugCartAdapter drugCartAdapter, int position) {
        this.adapter = drugCartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemDelete(position);
        }
    }
}
