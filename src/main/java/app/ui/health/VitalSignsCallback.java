/*
 * Fills the blood sugar, systolic, diastolic and heart rate labels from the same presenter's
 * reply, leaving the loading indicator to the points callback. Only a reply with code 0 and a body
 * updates the page, and errors show as a toast.
 */
package app.ui.health;

import android.text.TextUtils;

import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;

import app.device.api.HealthIntegralPresenter;

import app.util.ToastUtil;

class VitalSignsCallback implements HealthIntegralPresenter.HealthIntegralListener {
    final HealthHomePage healthHomePage;

    VitalSignsCallback(HealthHomePage healthHomePage) {
        this.healthHomePage = healthHomePage;
    }

    @Override
    public void onSuccess(Object result) {
        GetHealthIntegralRes getHealthIntegralRes = (GetHealthIntegralRes) result;
        // Any other code is ignored without a message.
        if (getHealthIntegralRes.code == 0) {
            GetHealthIntegralRes.GetHealthIntegralObj getHealthIntegralObj = getHealthIntegralRes.obj;
            if (getHealthIntegralObj == null) {
                return;
            }

            // Each value is written only when it is not empty, so a missing reading leaves that
            // label at its previous or layout text.
            if (!TextUtils.isEmpty(getHealthIntegralObj.glucose)) {
                healthHomePage.bloodSugarView.setText("" + getHealthIntegralObj.glucose);
            }
            if (!TextUtils.isEmpty(getHealthIntegralObj.systolicPressure)) {
                healthHomePage.systolicView.setText("" + getHealthIntegralObj.systolicPressure);
            }
            if (!TextUtils.isEmpty(getHealthIntegralObj.diastolicPressure)) {
                healthHomePage.diastolicView.setText("" + getHealthIntegralObj.diastolicPressure);
            }
            if (!TextUtils.isEmpty(getHealthIntegralObj.heartRate)) {
                healthHomePage.heartRateView.setText("" + getHealthIntegralObj.heartRate);
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
