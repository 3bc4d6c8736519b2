/*
 * Click handler for the device-type list of MyDeviceActivity. It marks the clicked type as
 * selected, restyles the divider view and replaces the brand list with that type's details.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import java.util.ArrayList;

import app.drawable.ColorIds;
import app.drawable.DrawableResources;
import app.health.adapter.DeviceListAdapter;

class DeviceGroupSelectListener implements DeviceListAdapter.OnItemClickListener {


    MyDeviceCallbackImpl deviceCallback;

    DeviceGroupSelectListener(MyDeviceCallbackImpl deviceCallback) {
        this.deviceCallback = deviceCallback;
    }

    @Override
    public void onItemClick(int position) {
        // The last type gets a rounded-corner gray background and every other position gets plain
        // gray; with 3 types, only position 2 gets the rounded shape.
        if (position == deviceCallback.deviceActivity.typeItems.size() - 1) {
            deviceCallback.deviceActivity.lineView2.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);
        } else {
            deviceCallback.deviceActivity.lineView2.setBackgroundResource(ColorIds.gray_f0);
        }
        // The title adapter is notified after selectedType changes, so it redraws with the new
        // selection.
        deviceCallback.deviceActivity.selectedType = deviceCallback.deviceActivity.typeItems.get(position);
        //选中变了 刷新适配器
        deviceCallback.deviceActivity.titleAdapter.notifyDataSetChanged();
        ArrayList<MyDeviceRes.MyDeviceDetails2> devices = deviceCallback.deviceActivity.selectedType.getDetailList();
        //添加item
        deviceCallback.deviceActivity.deviceItems.clear();
        // deviceItems is refilled in place rather than replaced, so the existing detailsAdapter
        // shows the new brands after its notify.
        deviceCallback.deviceActivity.deviceItems.addAll(devices);
        deviceCallback.deviceActivity.detailsAdapter.notifyDataSetChanged();
    }

}
