/*
 * Passes a click to the listener of the OrderListAdapter it was built with, calling onDetailsClick
 * with the stored position; while that listener is null the click is dropped.
 */
package app.support.adapter;

import android.view.View;

class SecondaryItemClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    final int position;

    SecondaryItemClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDetailsClick(position);
        }
    }
}
