/*
 * Receives the questionnaire switch result for the quick consult screen, storing it and showing or
 * hiding the question view with the server's title.
 */
package dranodor.ui.activity.consult;

import android.view.View;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import app.nurse.request.PneumoniaSwitchRequest;
import app.util.ToastUtil;

class QuickSwitchCallback implements PneumoniaSwitchRequest.ResultListener {
    final MDocConsultQuickActivity activity;
    QuickSwitchCallback(MDocConsultQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object item) {
        // Hides the loading dialog first, whatever the result.
        activity.hideLoading();
        DiseaseQsSwitchRes info = (DiseaseQsSwitchRes) item;
        // A non-zero code only shows the server message and leaves switchObj unchanged.
        if (info.code == 0) {
            activity.switchObj = info.obj;
            // Only the string "1" shows the question view.
            if (activity.switchObj.pneumoniaSwitch.equals("1")) {
                activity.questionView.setVisibility(View.VISIBLE);
                activity.questionText.setText(activity.switchObj.pneumoniaTitle);
            } else {
                activity.questionView.setVisibility(View.GONE);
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
