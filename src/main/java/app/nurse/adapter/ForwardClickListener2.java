/*
 * Forwards a click to the adapter's clickListener as onRepayClick, using the position captured at
 * bind time. Nothing happens while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class ForwardClickListener2 implements View.OnClickListener {
    final RepayOrderAdapter adapter;
    final int position;

    ForwardClickListener2(RepayOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null)
            adapter.clickListener.onRepayClick(position);
    }
}
