/*
 * Click handler for a brand item that records the clicked device on MyDeviceActivity and then
 * hands it to the activity's handleDeviceClick.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import app.health.adapter.BrandListAdapter;

class DeviceDetailSelectListener implements BrandListAdapter.OnDetailClickListener {

    MyDeviceCallbackImpl deviceCallback;

    DeviceDetailSelectListener(MyDeviceCallbackImpl deviceCallback) {
        this.deviceCallback = deviceCallback;
    }


    @Override
    public void onDetailClick(int position, MyDeviceRes.MyDeviceDetails3 myDeviceRes) {

        // Stored before handleDeviceClick runs, so the field already holds this device during that
        // call.
        deviceCallback.deviceActivity.selectedDevice = myDeviceRes;
        deviceCallback.deviceActivity.handleDeviceClick(myDeviceRes);
    }
}
