/*
 * Handles the device-list result for MyDeviceActivity. On success it fills typeItems with the
 * returned groups, selects the first one and shows that group's brands in deviceItems. Both
 * adapters are created lazily on the first non-empty result and only notified afterwards. The
 * listeners wrap this callback, so they reach the activity through deviceActivity. A non-zero code
 * or a request error shows the message as a toast.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import java.util.ArrayList;

import app.device.api.DeviceDetailRequest;
import app.health.adapter.BrandListAdapter;
import app.health.adapter.DeviceListAdapter;
import app.util.ToastUtil;

class MyDeviceCallbackImpl implements DeviceDetailRequest.DeviceDetailListener {

    MyDeviceActivity deviceActivity;

    MyDeviceCallbackImpl(MyDeviceActivity activity) {
        deviceActivity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        deviceActivity.dismissLoading();
        MyDeviceRes res = (MyDeviceRes) o;
        // A non-zero code only shows the server message and leaves the lists untouched.
        if (res.getCode() == 0) {
            ArrayList<MyDeviceRes.MyDeviceDetails1> list = res.getList();
            // With no data, type "1" clears the type list and refreshes it if the adapter exists.
            // Other types show a toast and clear the previous items.
            if (list == null || list.size() <= 0) {
                if (TextUtils.equals("1", deviceActivity.type)) {
                    ToastUtil.showToast("暂无可绑定设备");
                    deviceActivity.typeItems.clear();
                    if (null != deviceActivity.titleAdapter) {
                        deviceActivity.titleAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast("暂无绑定设备，请绑定");
                    deviceActivity.typeItems.clear();
                    deviceActivity.deviceItems.clear();
                    if (null != deviceActivity.titleAdapter) {
                        deviceActivity.titleAdapter.notifyDataSetChanged();
                    }
                    if (null != deviceActivity.detailsAdapter) {
                        deviceActivity.detailsAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // typeItems is refilled in place so an existing titleAdapter stays valid and only
                // needs a notify.
                deviceActivity.typeItems.clear();
                deviceActivity.typeItems.addAll(list);
                if (deviceActivity.typeItems.size() > 0) {
                    // The first group becomes selected by default after every successful load.
                    deviceActivity.selectedType = deviceActivity.typeItems.get(0);
                }
                // On the first load the adapter is created, given a click listener and attached to
                // titleList.
                if (null == deviceActivity.titleAdapter) {
                    deviceActivity.titleAdapter = new DeviceListAdapter(deviceActivity.typeItems, deviceActivity.getResources(), deviceActivity);
                    deviceActivity.titleAdapter.setListener(new DeviceGroupSelectListener(this));
                    deviceActivity.titleList.setAdapter(deviceActivity.titleAdapter);
                } else {
                    deviceActivity.titleAdapter.notifyDataSetChanged();
                }
                //展示品牌
                ArrayList<MyDeviceRes.MyDeviceDetails2> devices = deviceActivity.typeItems.get(0).getDetailList();
                // A null detail list leaves deviceItems and its adapter as they were from the
                // previous load.
                if (null != devices) {
                    //添加item
                    deviceActivity.deviceItems.clear();
                    deviceActivity.deviceItems.addAll(devices);
                    if (null == deviceActivity.detailsAdapter) {
                        // Created only once; later loads reuse it and just notify.
                        deviceActivity.detailsAdapter = new BrandListAdapter(deviceActivity.deviceItems, deviceActivity.getResources(), deviceActivity);
                        deviceActivity.detailsAdapter.setExpanded(false);
                        deviceActivity.detailsAdapter.setListener(new DeviceDetailSelectListener(this));
                        deviceActivity.detailsList.setAdapter(deviceActivity.detailsAdapter);
                    } else {
                        deviceActivity.detailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        // Errors also dismiss the loading indicator before the toast.
        deviceActivity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
