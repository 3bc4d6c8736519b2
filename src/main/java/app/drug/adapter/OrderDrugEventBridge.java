/*
 * Treats a tap on any drug inside an order row as a tap on the whole order. onItemClick reports
 * only the order's position and ignores which drug was hit, and amount changes produce no
 * callback.
 */
package app.drug.adapter;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

class OrderDrugEventBridge implements DrugItemAdapter.DrugItemListener {
    final OrderListAdapter owner;
    final int position;

    OrderDrugEventBridge(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(int itemPosition, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo) {
        if(owner.listener != null){
            owner.listener.onContentClick(position);
        }
    }

    @Override
    public void onAmountChanged(int itemPosition, int amount) {

    }
}
