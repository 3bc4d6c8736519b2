/*
 * Reports a tap on a ThirdDrugAdapter row to that adapter's listener through onItemAction. It
 * passes the bound position and the element at that position in the adapter's drugs list, read at
 * click time.
 */
package app.drug.adapter;

import android.view.View;

class SpecItemClickListener implements View.OnClickListener {
    final ThirdDrugAdapter adapter;
    final int position;

    SpecItemClickListener(ThirdDrugAdapter thirdDrugAdapter, int position) {
        this.adapter = thirdDrugAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(position, adapter.drugs.get(position));
        }
    }
}
