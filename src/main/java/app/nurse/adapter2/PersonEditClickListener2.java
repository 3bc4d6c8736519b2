/*
 * Click handler that reports onPersonEdit to PersonListAdapter3's listener for the position stored
 * at construction. It does nothing when no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonEditClickListener2 implements View.OnClickListener {
    final PersonListAdapter3 adapter;
    final int position;

    PersonEditClickListener2(PersonListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.personActionListener != null) {
            this.adapter.personActionListener.onPersonEdit(this.position);
        }
    }
}
