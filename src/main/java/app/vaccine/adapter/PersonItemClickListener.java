/*
 * Sends a tap to onPersonClick on the adapter's listener with the stored row position, if a
 * listener is set.
 */
package app.vaccine.adapter;

import android.view.View;

class PersonItemClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonItemClickListener(PersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPersonClick(this.position);
        }
    }

}
