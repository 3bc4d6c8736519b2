/*
 * Handles the SMS code request for AddTrueNamePersonActivity. Code 0 stores flowId, starts the
 * countdown with 60 and sets bar text slot 2 to "提交". Any other code posts the activity's patient
 * on EventBus and closes the screen without a toast.
 */
package mroom.ui.activity;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.PersonVerifyTask;

/**
 * 发送验证码回调
 */
class TrueNameCodeCallback implements PersonVerifyTask.VerifyCallback {

    private final AddTrueNamePersonActivity activity;

    TrueNameCodeCallback(AddTrueNamePersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            VrifyDordeNixInfoRes.DordeNixVarigy dordeNixVarigy = res.obj;
            activity.flowId = dordeNixVarigy.flowId;
            ToastUtil.showToast("验证成功，请注意查收短信验证码");
            activity.startCountDown(60);
            activity.setBarText(2, "提交");
        } else {
            // Non-zero codes end the screen rather than report an error; subscribers receive the
            // patient as it currently stands.
            EventBus.getDefault().post(activity.patient);
            activity.finish();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
