/*
 * Handles the minus button of a drug row by asking the cart listener for a count one lower than
 * the stored amount.
 */
package app.drug.adapter;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final DrugCartAdapter adapter;
    final int position;

    DecreaseClickListener(DrugCartAdapter drugCartAdapter, int position) {
        this.adapter = drugCartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reads the model, not the edit field, and floors at 1: 3 becomes 2, while 1 or 0 both
        // report 1. The model is not changed here.
        int amount = adapter.drugs.get(position).getDrugSummary().getAmount();
        // 数量最少为1
        int num = 1;
        if (amount > 1) {
            num = amount - 1;
        }
        if (adapter.listener != null) {
            adapter.listener.onAmountChange(position, num);
        }
    }
}
