/*
 * Sends a click to the adapter's listener as onDeleteClick with the order currently at the stored
 * position, the same event OrderCommentClickListener sends.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderRefundClickListener implements View.OnClickListener {
    final NurseOrderAdapter2 adapter;
    final int position;

    OrderRefundClickListener(NurseOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(position, adapter.orderList.get(position));
        }
    }
}
