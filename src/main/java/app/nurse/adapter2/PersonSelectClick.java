/*
 * Row body tap for PersonListAdapter2 that adds the person at the captured position to chosen, or
 * removes it if already there, then rebinds every row so the tick icons follow.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse.PersonRes;

class PersonSelectClick implements View.OnClickListener {
    final PersonListAdapter2 owner;
    final int position;

    PersonSelectClick(PersonListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PersonRes.PersonDetails user = owner.items.get(position);
        if (owner.chosen.contains(user)) {
            owner.chosen.remove(user);
        } else {
            owner.chosen.add(user);
        }
        owner.notifyDataSetChanged();
    }
}
