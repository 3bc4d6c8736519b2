/*
 * Applies the verification result to AddTrueNamePersonActivity. Code 0 shows rlPhoto, sets
 * faceRequired, calls submitConfirm and sets bar text slot 2 to "验证保存". Code 1 clears faceRequired
 * and sets it to "保存". Other codes toast the server message.
 */
package mroom.ui.activity;

import android.view.View;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.PersonVerifyTask;

/**
 * 验证实名信息回调
 */
class TrueNameVerifyCallback implements PersonVerifyTask.VerifyCallback {
    private final AddTrueNamePersonActivity activity;

    TrueNameVerifyCallback(AddTrueNamePersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) object;
        if (res.code == 0) {
            ToastUtil.showToast("请填写验证码并上传本人照片");

            activity.rlPhoto.setVisibility(View.VISIBLE);
            // The flag is set before submitConfirm runs, so anything there that reads it already
            // sees true.
            activity.faceRequired = true;
            activity.submitConfirm();
            activity.setBarText(2, "验证保存");
        } else if (res.code == 1) {
            ToastUtil.showToast("用户已通过验证，请保存信息");
            activity.faceRequired = false;
            activity.setBarText(2, "保存");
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
