/*
 * Click handler for a whole order row: when the list adapter has a listener, it reports the
 * captured position and the order at that position in the adapter's items.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderItemClick implements View.OnClickListener {
    final app.nurse.adapter2.OrderListAdapter2 owner;
    final int position;

    OrderItemClick(app.nurse.adapter2.OrderListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onOrderClick(position, owner.items.get(position));
        }
    }
}
