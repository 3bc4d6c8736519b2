/*
 * Confirm-button handler for the delete dialog. It takes the person at the stored position in the
 * activity's list and passes that person's id to queryPerson.
 */
package com.lorleren.vaccine.ui.activity;

import android.content.DialogInterface;

class PersonDeleteListener implements DialogInterface.OnClickListener {
    /**
     * Captured when the dialog opens, while the list entry is read again at click time.
     */
    final int position;
    final PersonItemActionListener holder;

    PersonDeleteListener(PersonItemActionListener holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.activity.queryPerson(holder.activity.personList.get(this.position).id);
    }
}
