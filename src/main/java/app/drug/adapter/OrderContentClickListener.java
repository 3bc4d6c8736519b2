/*
 * Reports a tap on an order row's content to OrderListAdapter's listener, with the position
 * captured at bind time. The tap is ignored when no listener is set.
 */
package app.drug.adapter;

import android.view.View;

class OrderContentClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    OrderContentClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            owner.listener.onContentClick(position);
        }
    }
}
