/*
 * Calls onChangeClick on the adapter's listener with the position captured when the row was bound,
 * and does nothing while no listener is set.
 */
package app.vaccine.adapter;

import android.view.View;

class PersonChangeClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonChangeClickListener(PersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onChangeClick(this.position);
        }
    }

}
