/*
 * Click handler that reports onItemClick to the NurseOrderAdapter2 listener for the position fixed
 * at construction.
 */
package app.nurse.adapter2;

import android.view.View;

class OrderItemClickListener2 implements View.OnClickListener {
    final NurseOrderAdapter2 adapter;
    final int position;

    OrderItemClickListener2(NurseOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The order is looked up in orderList at click time. A null listener means the click
            // is dropped.
            this.adapter.listener.onItemClick(this.position, this.adapter.orderList.get(this.position));
        }
    }
}
