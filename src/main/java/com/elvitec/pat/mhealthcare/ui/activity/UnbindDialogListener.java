/*
 * Dialog click handler that unbinds the device by calling bindDevice with an empty string,
 * whichever button index is clicked.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.content.DialogInterface;

class UnbindDialogListener implements DialogInterface.OnClickListener {

    MyDeviceActivity deviceActivity;

    UnbindDialogListener(MyDeviceActivity myDeviceActivity) {
        this.deviceActivity = myDeviceActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
//                            解绑设备
        deviceActivity.bindDevice("");
    }

}
