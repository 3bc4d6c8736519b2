/*
 * Reports a tap on the name text as onPersonClick for the stored row position; nothing happens
 * without a listener.
 */
package app.vaccine.adapter;

import android.view.View;

class PersonNameClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonNameClickListener(PersonAdapter adapter, int position) {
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
