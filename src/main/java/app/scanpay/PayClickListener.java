/*
 * Forwards a tap on a payment record's pay button to the ScanPayAdapter listener's onPayClick,
 * ignoring it while no listener is set.
 */
package app.scanpay;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final ScanPayAdapter adapter;
    final int position;

    PayClickListener(ScanPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPayClick(position);
        }
    }
}
