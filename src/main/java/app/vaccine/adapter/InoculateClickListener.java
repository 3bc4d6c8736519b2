/*
 * Passes a click on a vaccine info row to the VaccineInfoAdapter's listener as onInoculateClick
 * with the bound row position, reading the listener at click time so a later registration still
 * applies.
 */
package app.vaccine.adapter;

import android.view.View;

class InoculateClickListener implements View.OnClickListener {
    final VaccineInfoAdapter owner;
    final int position;

    InoculateClickListener(VaccineInfoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onInoculateClick(position);
        }
    }
}
