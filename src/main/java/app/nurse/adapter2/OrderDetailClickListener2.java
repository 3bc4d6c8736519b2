/*
 * Forwards a click to the adapter's listener as onItemClick with the order currently at the stored
 * position, the same event OrderCheckClickListener sends.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderDetailClickListener2 implements View.OnClickListener {
    final NurseOrderAdapter2 adapter;
    final int position;

    OrderDetailClickListener2(NurseOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.orderList.get(position));
        }
    }
}
