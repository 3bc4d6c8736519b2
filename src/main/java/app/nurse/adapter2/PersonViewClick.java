/*
 * Click handler on a person row's change icon that reports its captured position to onItemView of
 * PersonListAdapter2's listener, if one is set.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonViewClick implements View.OnClickListener {
    final PersonListAdapter2 owner;
    final int position;

    PersonViewClick(PersonListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemView(position);
        }
    }
}
