/*
 * Turns a tap on a person row's content area into onPersonClick with the bind-time position; taps
 * are dropped while the adapter has no listener.
 */
package app.vaccine.adapter;

import android.view.View;

class PersonContentClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonContentClickListener(PersonAdapter adapter, int position) {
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
