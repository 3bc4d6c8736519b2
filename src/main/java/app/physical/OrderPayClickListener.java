/*
 * Forwards a tap on an order's action button to the adapter's onPayClick. The listener is read at
 * click time, so it may be set after binding.
 */
package app.physical;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {

    final PhysicalOrderAdapter adapter;
    final int position;

    OrderPayClickListener(PhysicalOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onPayClick(position);
        }
    }

}
