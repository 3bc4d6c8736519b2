/*
 * Passes a tap on a detail row's name to the owning adapter's listener, with the bound position
 * and the detail read at tap time; it does nothing while no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailAdapter owner;
    final int position;

    OrderDetailClickListener(OrderDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDetailItemClick(position, owner.details.get(position));
        }
    }
}
