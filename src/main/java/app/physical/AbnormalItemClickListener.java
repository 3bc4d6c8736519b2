/*
 * Forwards a tap on an abnormal-index row to the adapter's listener with the row's bound position,
 * ignoring it while no listener is set.
 */
package app.physical;

import android.view.View;

class AbnormalItemClickListener implements View.OnClickListener {
    final AbnormalIndexAdapter adapter;
    final int position;

    AbnormalItemClickListener(AbnormalIndexAdapter adapter, int position) {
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
