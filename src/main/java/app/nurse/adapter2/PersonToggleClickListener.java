/*
 * Toggles the tapped person in PersonListAdapter's selectedPersons, redraws all rows, then reports
 * onSelect with the same position.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse.PersonRes;

class PersonToggleClickListener implements View.OnClickListener {
    final PersonListAdapter adapter;
    final int position;

    PersonToggleClickListener(PersonListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The person is looked up at click time by the position stored when the listener was
        // created.
        PersonRes.PersonDetails personDetails = this.adapter.persons.get(this.position);
        // A person already in selectedPersons is removed and any other is added, so a second tap
        // on the same row undoes the first.
        if (this.adapter.selectedPersons.contains(personDetails)) {
            this.adapter.selectedPersons.remove(personDetails);
        } else {
            this.adapter.selectedPersons.add(personDetails);
        }
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelect(this.position);
        }
    }
}
