/*
 * Click handler for a record row's check button; it hands the row position, and the record found
 * at that position in the owner's list at click time, to the owner's listener.
 */
package app.ui.authorize.adapter;

import android.view.View;

class ApplicationCheckClickListener implements View.OnClickListener {
    final ApplicationRecordAdapter owner;
    final int position;

    ApplicationCheckClickListener(ApplicationRecordAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onCheck(this.position, this.owner.records.get(this.position));
        }
    }
}
