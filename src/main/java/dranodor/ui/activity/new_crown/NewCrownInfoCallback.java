/*
 * Handles the reply to an AppointmentNucleinTask for NewCrownInfoActivity. A success whose
 * response code is 0 changes slot 2 of the activity's bar to "重新提交". Other codes do nothing. An
 * error only shows its message as a toast.
 */
package dranodor.ui.activity.new_crown;

import dranodor.net.res.nurse.NucleinInfoRes;

import app.nurse.nuclein.AppointmentNucleinTask;
import app.util.ToastUtil;

class NewCrownInfoCallback  implements AppointmentNucleinTask.AppointmentListener {

    final NewCrownInfoActivity activity;

    NewCrownInfoCallback( NewCrownInfoActivity newCrownInfoActivity) {
        this.activity= newCrownInfoActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the task always delivers a NucleinInfoRes.
        NucleinInfoRes res = ((NucleinInfoRes) obj);
        // A non-zero code is ignored here, with no toast, unlike the error path.
        if (res.code == 0) {

            activity.setBarText(2,"重新提交");

        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.showToast(error);
    }
}
