/*
 * Handles the save response of the submission screen. Both paths first dismiss the loading
 * indicator. Code 0 shows the server message and closes the activity; any other code or an error
 * only shows a toast.
 */
package dranodor.ui.activity.new_crown;

import dranodor.net.res.nurse.NucleinParamsRes;

import app.nurse.nuclein.SaveNucleinTask;
import app.util.ToastUtil;

class SubmitResultCallback implements SaveNucleinTask.SaveNucleinListener {
    final SubmitNewCrownActivity activity;

    SubmitResultCallback(SubmitNewCrownActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        NucleinParamsRes data = (NucleinParamsRes) obj;
        if (data.code == 0) {
            ToastUtil.showToast(data.msg);
            activity.finish();
        } else {
            ToastUtil.showToast(data.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
