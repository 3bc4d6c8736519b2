/*
 * Handles the reply to a bind or unbind request from MyDeviceActivity. Code 0 toasts the message
 * and then, in list mode ("1"), posts DeviceBean so subscribed screens reload and closes the list
 * screen. In the other mode it reloads the list in place. Other codes and errors only close the
 * dialog and toast the message.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;

import app.device.api.MyDevicePresenter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;
import com.elvitec.pat.mhealthcare.ui.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

class MyDeviceRequestCallback implements MyDevicePresenter.MyDeviceListener {
    final MyDeviceActivity activity;

    MyDeviceRequestCallback(MyDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        MyDeviceRes res = (MyDeviceRes) obj;
        if (res.getCode() == 0) {
            ToastUtil.showToast(res.getMsg());
            if (TextUtils.equals("1", activity.type)) {
                EventBus.getDefault().post(new DeviceBean());
                activity.finish();
            } else {
                activity.loadDevices();
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
