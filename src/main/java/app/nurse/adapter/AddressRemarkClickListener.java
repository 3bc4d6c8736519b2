/*
 * Passes a click on the remark text as onItemClick, the same callback the address text and content
 * area use, with the position captured at bind time.
 */
package app.nurse.adapter;

import android.view.View;

class AddressRemarkClickListener implements View.OnClickListener {
    final public int position;
    final public AddressAdapter adapter;

    AddressRemarkClickListener(AddressAdapter addressAdapter, int position) {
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
