/*
 * Receives the questionnaire switch result for the far quick consult screen and uses it to show or
 * hide the questionnaire row. Either way the loading dialog is closed first.
 */
package dranodor.ui.activity.consult;

import android.view.View;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import app.nurse.request.PneumoniaSwitchRequest;
import app.util.ToastUtil;

class FarQuickSwitchCallback implements PneumoniaSwitchRequest.ResultListener {
    final MDocConsultFarQuickActivity activity;
    FarQuickSwitchCallback(MDocConsultFarQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object item) {
        activity.dismissLoading();
        DiseaseQsSwitchRes info = (DiseaseQsSwitchRes) item;
        // A code of 0 means success. Any other code only shows the server message, and switchObj
        // stays as it was.
        if (info.code == 0) {
            activity.switchObj = info.obj;
            // Only the literal "1" turns the row on and shows the server's title; any other value
            // hides it.
            if (activity.switchObj.pneumoniaSwitch.equals("1")) {
                activity.rvQu.setVisibility(View.VISIBLE);
                activity.tvQu.setText(activity.switchObj.pneumoniaTitle);
            } else {
                activity.rvQu.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(info.msg);
        }
    }

    @Override
    public void onError(String e) {
        // Errors also close the loading dialog so the screen is not left blocked.
        activity.dismissLoading();
        ToastUtil.showToast(e);
    }
}
