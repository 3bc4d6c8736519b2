/*
 * Passes a row tap to the adapter's listener with the position fixed when the row was bound, and
 * does nothing if no listener is set.
 */
package address.picker;

import android.view.View;

/**
 * 列表条目单击事件
 */
class AddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    AddressClickListener(AddressAdapter adapter, int position) {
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
