/*
 * Forwards a click on one pickup-person row to the adapter's listener, if set, with the person and
 * position captured when the row was bound.
 */
package app.adapter.delivery;

import android.view.View;

/**
 * 取药人 item 点击监听。
 */
class DordeNixClickListener implements View.OnClickListener {
    final DordeNixAdapter adapter;
    final int position;

    DordeNixClickListener(DordeNixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPersonClick(adapter.persons.get(position), position);
        }
    }
}
