/*
 * Opens a yes/no dialog when a device in the person search result is tapped; only 是 acts, through
 * PersonDeviceConfirmListener with the tapped position, while 否 has no listener and just closes
 * the dialog.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import androidx.appcompat.app.AlertDialog;

import app.ui.authorize.adapter.DeviceTypeAdapter;

class PersonDeviceItemListener implements DeviceTypeAdapter.OnDeviceClickListener {

    final SearchPersonCallback owner;

    PersonDeviceItemListener(SearchPersonCallback $owner) {
        owner = $owner;
    }

    @Override
    public void onDeviceClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage("是否授权此类型数据？授权后此人可查看您的此类所有数据。");
        builder.setPositiveButton("是", new PersonDeviceConfirmListener(this, position));
        builder.setNegativeButton("否", null);
        builder.show();
    }
}
