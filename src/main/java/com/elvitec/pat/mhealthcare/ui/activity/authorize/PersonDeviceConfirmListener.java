/*
 * Confirm-button handler for the person search flow: on 是 it takes the device at the stored
 * position from the activity's filtered deviceList and passes it to doActivateBind.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.content.DialogInterface;

class PersonDeviceConfirmListener implements DialogInterface.OnClickListener {

    final PersonDeviceItemListener owner;
    final int position;

    PersonDeviceConfirmListener(PersonDeviceItemListener $owner, int $position) {
        owner = $owner;
        position = $position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.doActivateBind(owner.owner.activity.deviceList.get(position));
    }
}
