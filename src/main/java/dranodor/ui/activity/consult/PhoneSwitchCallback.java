/*
 * Receives the questionnaire switch result for the phone quick consult screen. On success it
 * stores the switch and shows the questionnaire row with its title, or hides it; otherwise it
 * shows the message.
 */
package dranodor.ui.activity.consult;

import android.view.View;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import app.nurse.request.PneumoniaSwitchRequest;
import app.util.ToastUtil;

class PhoneSwitchCallback implements PneumoniaSwitchRequest.ResultListener {
    final MDocConsultPhoneQuickActivity activity;
    PhoneSwitchCallback(MDocConsultPhoneQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object item) {
        // The loading dialog is hidden before anything else, on both success and error.
        activity.hideLoading();
        DiseaseQsSwitchRes info = (DiseaseQsSwitchRes) item;
        // Any non-zero code only shows the server message and keeps the previous switchObj.
        if (info.code == 0) {
            activity.switchObj = info.obj;
            // Only "1" shows the row; every other value hides it.
            if (activity.switchObj.pneumoniaSwitch.equals("1")) {
                activity.pneumoniaLayout.setVisibility(View.VISIBLE);
                activity.pneumoniaTitle.setText(activity.switchObj.pneumoniaTitle);
            } else {
                activity.pneumoniaLayout.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(info.msg);
        }
    }

    @Override
    public void onError(String e) {
        activity.hideLoading();
        ToastUtil.showToast(e);
    }
}
