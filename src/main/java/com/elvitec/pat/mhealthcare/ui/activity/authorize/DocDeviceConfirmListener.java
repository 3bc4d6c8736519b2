/*
 * Confirm-button handler for the doctor or nurse search results: it looks up the chosen device
 * type by row and device index in the activity's requestDataList and passes it to doActivateBind.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.content.DialogInterface;

class DocDeviceConfirmListener implements DialogInterface.OnClickListener {

    final DocDeviceItemListener owner;
    final int position;
    final int deviceIndex;

    DocDeviceConfirmListener(DocDeviceItemListener $owner, int $position, int $deviceIndex) {
        owner = $owner;
        position = $position;
        deviceIndex = $deviceIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both indices are resolved when the button is clicked, so requestDataList must still hold
        // them; a search that shrinks the list first makes get throw IndexOutOfBoundsException.
        owner.owner.activity.doActivateBind(owner.owner.activity.requestDataList.get(position).deviceTypes.get(deviceIndex));
    }

}
