/*
 * Receives the questionnaire switch reply that MDocConsultVideoQuickActivity requests in onCreate.
 * It hides the loading dialog, stores the switch used by onRightClick and shows or hides the
 * questionnaire row.
 */
package dranodor.ui.activity.consult;

import android.view.View;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import app.nurse.request.PneumoniaSwitchRequest;
import app.util.ToastUtil;

class VideoSwitchCallback implements PneumoniaSwitchRequest.ResultListener {
    final MDocConsultVideoQuickActivity activity;
    VideoSwitchCallback(MDocConsultVideoQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object item) {
        activity.hideLoading();
        DiseaseQsSwitchRes info = (DiseaseQsSwitchRes) item;
        // A non-zero code only shows the message and leaves switchObj null, so the questionnaire
        // is not required when the order is submitted.
        if (info.code == 0) {
            activity.switchObj = info.obj;
            // With "1" the row shows the server's title, and onRightClick then requires answers;
            // any other value hides the row.
            if (activity.switchObj.pneumoniaSwitch.equals("1")) {
                activity.pneumoniaRow.setVisibility(View.VISIBLE);
                activity.pneumoniaTitleView.setText(activity.switchObj.pneumoniaTitle);
            } else {
                activity.pneumoniaRow.setVisibility(View.GONE);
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
