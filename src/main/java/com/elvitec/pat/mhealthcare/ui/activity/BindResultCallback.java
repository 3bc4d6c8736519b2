/*
 * Handles the reply to a device-binding request made from BindDeviceActivity. Every reply closes
 * the loading dialog and toasts the server message. Only code 0 also posts a DeviceBean on
 * EventBus and finishes the activity.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.device.api.BindDevicePresenter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;
import com.elvitec.pat.mhealthcare.ui.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

class BindResultCallback implements BindDevicePresenter.BindDeviceListener {
    final BindDeviceActivity activity;

    BindResultCallback(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        MyDeviceRes res = (MyDeviceRes) obj;
        ToastUtil.showToast(res.getMsg());
        if (res.getCode() == 0) {
            // MyDeviceActivity subscribes to DeviceBean and reloads its device list when it
            // receives one.
            EventBus.getDefault().post(new DeviceBean());
            activity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
