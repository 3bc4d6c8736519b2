/*
 * Handles the plus button of one drug row by reporting the stored amount plus one to
 * DrugItemAdapter's listener. There is no upper limit here, and items is left unchanged.
 */
package app.drug.adapter;

import android.view.View;

/**
 * 点击数量多的监听器
 */
class IncreaseClickListener2 implements View.OnClickListener {
    final DrugItemAdapter adapter;
    final int position;

    IncreaseClickListener2(DrugItemAdapter drugItemAdapter, int itemPosition) {
        adapter = drugItemAdapter;
        position = itemPosition;
    }

    public void onClick(View view) {
        // Example: a stored amount of 2 reports 3.
        int amount = adapter.items.get(position).getDrugSummary().getAmount() + 1;
        if (adapter.listener != null) {
            adapter.listener.onAmountChanged(position, amount);
        }
    }
}
