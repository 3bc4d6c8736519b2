/*
 * Passes a tap on an order row's content area to the owning list adapter's listener, with the
 * bound position and the order read at tap time; it does nothing without a listener.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderItemClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onOrderItemClick(position, owner.orders.get(position));
        }
    }
}
