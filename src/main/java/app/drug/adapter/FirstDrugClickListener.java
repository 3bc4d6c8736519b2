/*
 * Forwards a tap on a category name to FirstDrugAdapter's OnItemSelectListener with the row
 * position captured at bind time, and does nothing while no listener is set.
 */
package app.drug.adapter;

import android.view.View;

class FirstDrugClickListener implements View.OnClickListener{
    final FirstDrugAdapter adapter;
    final int position;

    FirstDrugClickListener(FirstDrugAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}
