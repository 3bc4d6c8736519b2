/*
 * Handles a click on one register row by passing the position captured when the row was bound to
 * the adapter's listener, if one is set.
 */
package app.vaccine.adapter;

import android.view.View;

class RegisterItemClickListener implements View.OnClickListener {
    final RegisterAdapter adapter;
    final int position;

    RegisterItemClickListener(RegisterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
