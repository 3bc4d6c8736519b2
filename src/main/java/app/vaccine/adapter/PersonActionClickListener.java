/*
 * Reports a tap on a person row's action view to onActionClick on the adapter's listener, with the
 * bind-time position; with no listener set, nothing happens.
 */
package app.vaccine.adapter;

import android.view.View;

class PersonActionClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonActionClickListener(PersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onActionClick(this.position);
        }
    }

}
