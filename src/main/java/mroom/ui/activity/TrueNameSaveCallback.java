/*
 * Handles the save result for AddTrueNamePersonActivity after dismissing loading. Code 0 updates
 * the patient's status, posts the patient on the default EventBus and closes the screen. Other
 * codes and errors show a toast.
 */
package mroom.ui.activity;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.VerifyDordeNixRequest;

/**
 *  保存实名信息回调
 */
class TrueNameSaveCallback implements VerifyDordeNixRequest.ResultListener {

    final AddTrueNamePersonActivity activity;

    TrueNameSaveCallback(AddTrueNamePersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            // The status is set before posting, so subscribers receive the patient with
            // realNameAuthStatus "0".
            activity.patient.realNameAuthStatus = "0";
            EventBus.getDefault().post(activity.patient);
            activity.finish();
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
