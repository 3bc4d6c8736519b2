/*
 * Attached to ScanPayAdapter's load-more row; onClick performs no action, so taps change nothing.
 */
package app.scanpay;

import android.view.View;

class LoadMoreListener implements View.OnClickListener {
    final ScanPayAdapter adapter;

    LoadMoreListener(ScanPayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
