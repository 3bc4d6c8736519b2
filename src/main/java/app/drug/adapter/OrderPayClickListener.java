package app.drug.adapter;

import android.view.View;

/**
 * The same button reads pay, confirm receipt or review depending on status, so the listener must
 * check the order status itself.
 */
class OrderPayClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderPayClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            owner.listener.onPayClick(position);
        }
    }
}
