/*
 * Click handler that reports a delete action to the NurseOrderAdapter2 listener, for the position
 * fixed at construction.
 */
package app.nurse.adapter2;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener {
    final NurseOrderAdapter2 adapter;
    final int position;

    OrderCancelClickListener(NurseOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The order is read from orderList at click time, so position must still be a valid
            // index.
            this.adapter.listener.onDeleteClick(this.position, this.adapter.orderList.get(this.position));
        }
    }
}
