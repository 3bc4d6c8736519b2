/*
 * Forwards a tap on an invoice row's action view to the adapter's item listener, passing the
 * position captured at bind time, and ignores it while no listener is set.
 */
package app.queue2.records.adapter;

import android.view.View;

class InvoiceClickListener implements View.OnClickListener {
    final InvoiceListAdapter adapter;
    final int position;

    InvoiceClickListener(InvoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
