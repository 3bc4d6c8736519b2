/*
 * Toggles the tapped person in the preview adapter's selection. The person is removed if the
 * selection already contains it and added otherwise, and then every row is rebound so its check
 * icon updates. The person is read by position at tap time, and remove drops only the first entry
 * equal to it.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse.PersonRes;

class PersonRowToggleListener implements View.OnClickListener {
    final PersonPreviewAdapter owner;
    final int position;

    PersonRowToggleListener(PersonPreviewAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final PersonRes.PersonDetails detail = owner.persons.get(position);
        if (owner.selectedPersons.contains(detail)) {
            owner.selectedPersons.remove(detail);
        }else{
            owner.selectedPersons.add(detail);
        }
        owner.notifyDataSetChanged();
    }
}
