/*
 * Passes a click on the address text to the adapter's AddressActionListener as onItemClick with
 * the position captured at bind time; it does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class AddressDetailClickListener implements View.OnClickListener {
    final public int position;
    final public AddressAdapter adapter;

    AddressDetailClickListener(AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(position);
        }
    }
}
