/*
 * Forwards a click on a drug type row to the adapter's OnTypeClickListener with the position
 * captured at bind time, and does nothing while no listener is set.
 */
package app.drug.type;

import android.view.View;

class DrugTypeClickListener implements View.OnClickListener {
    final DrugTypeAdapter adapter;
    final int position;

    DrugTypeClickListener(DrugTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTypeClick(position);
        }
    }
}
