/*
 * Handles the minus button of one drug row. It reports the stored amount minus one to
 * DrugItemAdapter's listener and never goes below 1.
 */
package app.drug.adapter;

import android.view.View;

/**
 * 点击数量减的监听器
 */
class DecreaseClickListener2 implements View.OnClickListener {
    final DrugItemAdapter adapter;
    final int position;

    DecreaseClickListener2(DrugItemAdapter drugItemAdapter, int itemPosition) {
        adapter = drugItemAdapter;
        position = itemPosition;
    }

    public void onClick(View view) {
        int amount = adapter.items.get(position).getDrugSummary().getAmount();
        // Examples: an amount of 3 reports 2, and an amount of 1 or 0 reports 1. The items list
        // itself is left unchanged.
        int newAmount = 1;
        if (amount > 1) {
            newAmount = amount - 1;
        }
        if (adapter.listener != null) {
            adapter.listener.onAmountChanged(position, newAmount);
        }
    }
}
