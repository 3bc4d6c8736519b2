package app.vaccine.adapter;

import android.view.View;

/**
 * Content-area tap. Also reports onPersonClick, and is ignored while no listener is set.
 */
class PersonContentClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    final int position;

    PersonContentClickListener(PersonAdapter PersonAdapter, int i) {
        this.adapter = PersonAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPersonClick(this.position);
        }
    }

}
