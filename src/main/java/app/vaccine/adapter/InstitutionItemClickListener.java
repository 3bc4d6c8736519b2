/*
 * Forwards a tap on an institution row to the adapter's listener, passing the position fixed at
 * bind time.
 */
package app.vaccine.adapter;

import android.view.View;

class InstitutionItemClickListener implements View.OnClickListener {
    final InstitutionAdapter adapter;
    final int position;

    InstitutionItemClickListener(InstitutionAdapter institutionAdapter, int position) {
        this.adapter = institutionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the tap happens; with none set, the tap is ignored.
        if (this.adapter.listener != null) {
            this.adapter.listener.onInstitutionClick(this.position);
        }
    }

}
