package app.drug.adapter;

import android.view.View;

/**
 * Reports a tap on the logistics button with the order position. That button is shown only for
 * status "2".
 */
class OrderLogisticsClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderLogisticsClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            owner.listener.onLogisticsClick(position);
        }
    }
}
