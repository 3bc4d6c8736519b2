/*
 * On a tap, hands the owner's listener the position and the services entry at that index through
 * onServiceSelected. The tap is ignored while the listener is null.
 */
package app.nurse.adapter2;

import android.view.View;

class OrgServiceTapListener implements View.OnClickListener {
    final NurseOrderDetailAdapter owner;
    final int position;

    OrgServiceTapListener(NurseOrderDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener!=null) {
            owner.listener.onServiceSelected(position,owner.services.get(position));
        }
    }
}
