/*
 * Click handler for an apply-record row's check button; it reads the record at its stored position
 * from the owner's list and passes both to onCheck.
 */
package app.ui.authorize.adapter;

import android.view.View;

class ApplyCheckClickListener implements View.OnClickListener {
    final ApplyRecordAdapter owner;
    final int position;

    ApplyCheckClickListener(ApplyRecordAdapter owner, int position) {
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
