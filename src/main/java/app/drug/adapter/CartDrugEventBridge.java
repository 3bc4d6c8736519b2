/*
 * Passes events from the drug list inside one cart row to ShoppingCartAdapter's listener. Each
 * call adds the cart row's position, captured at bind time, to the inner drug's position.
 */
package app.drug.adapter;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

class CartDrugEventBridge implements DrugItemAdapter.DrugItemListener {
    final ShoppingCartAdapter owner;
    final int position;

    CartDrugEventBridge(ShoppingCartAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(int itemPosition, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo) {
        // With no listener set, the event is dropped.
        if(owner.listener != null){
            owner.listener.onDrugChanged(position, itemPosition,drugsInfo);
        }
    }

    @Override
    public void onAmountChanged(int itemPosition, int amount) {
        if(owner.listener != null){
            owner.listener.onCountChanged(position, itemPosition,amount);
        }
    }
}
