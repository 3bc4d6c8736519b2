/*
 * Passes a click on an address row's whole content area as onItemClick with the bound position, so
 * any choice made on that click is left to the AddressActionListener.
 */
package app.nurse.adapter;

import android.view.View;

class AddressSelectClickListener implements View.OnClickListener {
    final public int position;
    final public AddressAdapter adapter;

    AddressSelectClickListener(AddressAdapter addressAdapter, int position) {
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
