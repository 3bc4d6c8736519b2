/*
 * Forwards a tap on a payment record's detail button to the ScanPayAdapter listener's
 * onDetailClick, ignoring it while no listener is set.
 */
package app.scanpay;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final ScanPayAdapter adapter;
    final int position;

    DetailClickListener(ScanPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDetailClick(position);
        }
    }
}
