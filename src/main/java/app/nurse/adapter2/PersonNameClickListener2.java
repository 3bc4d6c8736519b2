/*
 * Reports onPersonSelect for its stored position to PersonListAdapter3's listener, without
 * changing selectedPosition or redrawing. It does nothing if no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonNameClickListener2 implements View.OnClickListener {
    final PersonListAdapter3 adapter;
    final int position;

    PersonNameClickListener2(PersonListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.personActionListener != null) {
            this.adapter.personActionListener.onPersonSelect(this.position);
        }
    }
}
