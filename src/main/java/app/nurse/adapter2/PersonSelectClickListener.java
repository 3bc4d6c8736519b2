/*
 * Makes its stored position the adapter's selected row, redraws all rows so the check icon moves,
 * then reports onPersonSelect.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonSelectClickListener implements View.OnClickListener {
    final PersonListAdapter3 adapter;
    final int position;

    PersonSelectClickListener(PersonListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selection changes and the rows are redrawn even when no listener is set.
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        if (this.adapter.personActionListener != null) {
            this.adapter.personActionListener.onPersonSelect(this.position);
        }
    }
}
