/*
 * Click handler for a record row's disassociate button; on click it looks up the record at its
 * stored position in the owner's list and passes both to onDisassociate.
 */
package app.ui.authorize.adapter;

import android.view.View;

class ApplicationDisassociateClickListener implements View.OnClickListener {
    final ApplicationRecordAdapter owner;
    final int position;

    ApplicationDisassociateClickListener(ApplicationRecordAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onDisassociate(this.position, this.owner.records.get(this.position));
        }
    }
}
