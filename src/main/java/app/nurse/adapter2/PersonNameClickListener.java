/*
 * Passes a tap to the name adapter's listener as onNameClick with the bound position; taps are
 * ignored while no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonNameClickListener implements View.OnClickListener {
    final PersonNameAdapter owner;
    final int position;

    PersonNameClickListener(PersonNameAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onNameClick(position);
        }
    }
}
