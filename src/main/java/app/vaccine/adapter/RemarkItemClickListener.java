/*
 * Passes a tap on a tag chip to the adapter's RemarkClickListener with the position recorded at
 * bind time; with no listener set, the tap is ignored.
 */
package app.vaccine.adapter;

import android.view.View;

class RemarkItemClickListener implements View.OnClickListener {
    final RemarkAdapter adapter;
    final int position;

    RemarkItemClickListener(RemarkAdapter remarkAdapter, int position) {
        this.adapter = remarkAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onRemarkClick(this.position);
        }
    }

}
