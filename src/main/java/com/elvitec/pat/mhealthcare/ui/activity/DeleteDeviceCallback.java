/*
 * Handles the result of a delete started from BloodSugarActivity. Both paths first close the
 * loading dialog. A code of 0 shows a success toast and reloads the sugar data; any other code
 * shows the reply's msg, and an error shows its message.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.device.api.BloodPressureDeletePresenter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

class DeleteDeviceCallback implements BloodPressureDeletePresenter.BloodPressureDeleteListener {
    final BloodSugarActivity activity;

    DeleteDeviceCallback(BloodSugarActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        MyDeviceRes res = (MyDeviceRes) response;
        if (res.getCode() == 0) {
            ToastUtil.showToast("删除成功");
            //删除成功后重新加载列表
            activity.loadSugarData();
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
