/*
 * Connects a nested DrugItemAdapter to ConfirmOrderAdapter. It adds the seller row index it was
 * built with to each drug event and forwards the event to the outer adapter's listener, which it
 * reads at event time, so a listener set later still gets the events.
 */
package app.drug.adapter;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

/**
 * 嵌套的药品列表的监听器
 */
class NestedItemListener implements DrugItemAdapter.DrugItemListener {
    final ConfirmOrderAdapter adapter;
    final int position;

    NestedItemListener(ConfirmOrderAdapter confirmOrderAdapter, int sellerPosition) {
        adapter = confirmOrderAdapter;
        position = sellerPosition;
    }

    @Override
    public void onAmountChanged(int position, int amount) {
        if (adapter.listener != null) {
            adapter.listener.onNestedAmountChanged(this.position, position, amount);
        }
    }

    @Override
    public void onItemClick(int position, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo) {
        if (adapter.listener != null) {
            adapter.listener.onNestedItemClick(this.position, position, drugsInfo);
        }
    }

}
