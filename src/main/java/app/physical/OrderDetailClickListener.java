/*
 * Forwards a tap on an order row's content area to the adapter's onItemClick with the position
 * fixed at bind time. It is ignored while no listener is set.
 */
package app.physical;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {

     final PhysicalOrderAdapter adapter;
     final int position;

    OrderDetailClickListener(PhysicalOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }

}
