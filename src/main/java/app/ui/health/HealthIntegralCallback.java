/*
 * Handles the health points reply by hiding the page's loading indicator on success or error. On
 * code 0 with a body it fills the today and total point labels, and errors show as a toast.
 */
package app.ui.health;

import android.text.TextUtils;

import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;

import app.device.api.HealthIntegralPresenter;

import app.util.ToastUtil;

class HealthIntegralCallback implements HealthIntegralPresenter.HealthIntegralListener {
    final HealthHomePage healthHomePage;

    HealthIntegralCallback(HealthHomePage healthHomePage) {
        this.healthHomePage = healthHomePage;
    }

    @Override
    public void onSuccess(Object result) {
        healthHomePage.dismissLoading();
        GetHealthIntegralRes getHealthIntegralRes = (GetHealthIntegralRes) result;
        if (getHealthIntegralRes.code == 0) {
            GetHealthIntegralRes.GetHealthIntegralObj getHealthIntegralObj = getHealthIntegralRes.obj;
            if (getHealthIntegralObj == null) {
                return;
            }

            // Concatenating with an empty string never yields an empty string, so this label is
            // always set once a body is present.
            if (!TextUtils.isEmpty("" + getHealthIntegralObj.todayHeathcareIntegral)) {
                healthHomePage.todayIntegralView.setText("今日积分 " + getHealthIntegralObj.todayHeathcareIntegral);
            }

            // The total label keeps its previous text when the value is null or empty.
            if (!TextUtils.isEmpty(getHealthIntegralObj.totalHeathcareIntegral)) {
                healthHomePage.totalIntegralView.setText("总积分 " + getHealthIntegralObj.totalHeathcareIntegral);
            }
        }
    }

    @Override
    public void onError(String msg) {
        healthHomePage.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
