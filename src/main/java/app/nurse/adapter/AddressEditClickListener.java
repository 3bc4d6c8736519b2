/*
 * Passes a click on an address row's edit area to the adapter's AddressActionListener as onEdit
 * with the position captured at bind time; it does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class AddressEditClickListener implements View.OnClickListener {
    final public int position;
    final public AddressAdapter adapter;

    AddressEditClickListener(AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onEdit(position);
        }
    }
}
