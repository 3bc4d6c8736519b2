/*
 * Handles the SMS code request result for AddDordeNixActivity. Code 0 stores flowId and
 * medicineId, confirms by toast and starts the countdown with 60. Code 1 keeps only medicineId,
 * clears flowId, hides rlVarify and asks for a photo instead. Any other code shows the server
 * message.
 */
package mroom.ui.activity;

import android.view.View;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.PersonVerifyTask;

/**
 * 发送验证码回调
 */
class DordeNixCodeCallback implements PersonVerifyTask.VerifyCallback {
    private final AddDordeNixActivity activity;

    DordeNixCodeCallback(AddDordeNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            VrifyDordeNixInfoRes.DordeNixVarigy dordeNixVarigy = res.obj;
            activity.flowId = dordeNixVarigy.flowId;
            activity.medicineId = dordeNixVarigy.medicineId;
            ToastUtil.showToast("验证成功，请注意查收短信验证码");
            activity.startCountDown(60);
        } else if (res.code == 1) {
            VrifyDordeNixInfoRes.DordeNixVarigy dordeNixVarigy = res.obj;
            activity.medicineId = dordeNixVarigy.medicineId;
            // Clearing flowId keeps a value from an earlier code 0 response from carrying over
            // into this person's later steps.
            activity.flowId = "";
            ToastUtil.showToast("请添加代开药人真实照片并保存信息");
            activity.rlVarify.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onFailure(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
