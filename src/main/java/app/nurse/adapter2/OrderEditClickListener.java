/*
 * Click handler that reports onPayClick to the NurseOrderAdapter2 listener for the position fixed
 * at construction.
 */
package app.nurse.adapter2;

import android.view.View;

class OrderEditClickListener implements View.OnClickListener {
    final NurseOrderAdapter2 adapter;

    final int position;

    OrderEditClickListener(NurseOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The order is read from orderList when the click happens, and nothing is done while
            // no listener is set.
            this.adapter.listener.onPayClick(this.position, this.adapter.orderList.get(this.position));
        }
    }
}
