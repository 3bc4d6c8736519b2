/*
 * Forwards a click on an order row's change-time button to the owning OrderListAdapter's listener,
 * using the row position captured at bind time. If no listener is set, the click does nothing.
 */
package app.vaccine.adapter;

import android.view.View;

class ChangeTimeClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    ChangeTimeClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onChangeTimeClick(position);
        }
    }
}
