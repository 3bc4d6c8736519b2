/*
 * Handles the reply to deleting one blood pressure reading. On code 0 it toasts success, removes
 * the captured reading from filteredPressures and refreshes the list adapter. Other codes and
 * errors close the dialog and toast the message.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.device.api.BloodPressureDeletePresenter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

class PressureDeleteResultCallback implements BloodPressureDeletePresenter.BloodPressureDeleteListener {
    final BloodPressureActivity activity;
    final BloodPressureRes.BloodPressure pressure;

    PressureDeleteResultCallback(BloodPressureActivity activity, BloodPressureRes.BloodPressure pressure) {
        this.activity = activity;
        this.pressure = pressure;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        MyDeviceRes res = (MyDeviceRes) obj;
        if (res.getCode() == 0) {
            ToastUtil.showToast("删除成功");
            // Only the list is changed here. The pressures field and the chart stay as they are
            // until the next load.
            activity.filteredPressures.remove(pressure);
            activity.pressureAdapter.notifyDataSetChanged();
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
