/*
 * Passes a tap to the preview adapter's listener as onDelete with the bound position; taps are
 * ignored while no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonDeleteClickListener implements View.OnClickListener {
    final PersonPreviewAdapter owner;
    final int position;

    PersonDeleteClickListener(PersonPreviewAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDelete(position);
        }
    }
}
