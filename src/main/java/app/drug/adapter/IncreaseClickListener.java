/*
 * Handles the plus button of a drug row by reporting the stored amount plus one to onAmountChange,
 * e.g. 5 becomes 6. Like the minus button, it reads the model and leaves updating it to the
 * listener.
 */
package app.drug.adapter;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    final DrugCartAdapter adapter;
    final int position;

    IncreaseClickListener(DrugCartAdapter drugCartAdapter, int position) {
        this.adapter = drugCartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int amount = adapter.drugs.get(position).getDrugSummary().getAmount();
        ++amount;
        if (adapter.listener != null) {
            adapter.listener.onAmountChange(position, amount);
        }
    }
}
