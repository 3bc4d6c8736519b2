/*
 * Handles the health-points request result for HealthcareActivity. On success it shows the top
 * layout and fills the total, today's and accumulated health points; on error it shows the message
 * as a toast. Both paths dismiss the loading indicator first.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;

import app.device.api.HealthIntegralPresenter;
import app.util.ToastUtil;

class HealthIntegralCallbackImpl implements HealthIntegralPresenter
        .HealthIntegralListener {
    HealthcareActivity healthActivity;

    HealthIntegralCallbackImpl(HealthcareActivity activity) {
        healthActivity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        healthActivity.dismissLoading();
        GetHealthIntegralRes res = (GetHealthIntegralRes) o;
        // Any non-zero code leaves the layout and texts unchanged, with no message shown.
        if (res.code == 0) {
            healthActivity.topLayout.setVisibility(View.VISIBLE);
            GetHealthIntegralRes.GetHealthIntegralObj obj = res.obj;
            // A null obj leaves the layout visible with the previous texts.
            if (null == obj) {
                return;
            }
//                    设置累计积分， 今日积分
            if (!TextUtils.isEmpty(obj.totalIntegral)) {
                healthActivity.useView.setText(obj.totalIntegral + "");
            }
            if (!TextUtils.isEmpty(obj.todayHeathcareIntegral)) {
                healthActivity.todayView.setText(obj.todayHeathcareIntegral + "");
            }
            if (!TextUtils.isEmpty(obj.totalHeathcareIntegral)) {
                healthActivity.totalView.setText(obj.totalHeathcareIntegral + "");
            }
        }
    }

    @Override
    public void onError(String msg) {
        healthActivity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
