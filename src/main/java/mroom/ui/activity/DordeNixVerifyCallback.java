/*
 * Applies the person verification result to AddDordeNixActivity. Code 0 asks for a code and photo:
 * it shows rlPhoto, sets photoRequired, calls verifyCommonPatient and then shows rvBottom. Code 1
 * clears photoRequired and only shows rvBottom. Other codes toast the server message.
 */
package mroom.ui.activity;

import android.view.View;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.PersonVerifyTask;

/**
 * 验证代开药人信息回调
 */
class DordeNixVerifyCallback implements PersonVerifyTask.VerifyCallback {
    private final AddDordeNixActivity activity;

    DordeNixVerifyCallback(AddDordeNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            ToastUtil.showToast("请填写验证码并上传本人照片");

            activity.rlPhoto.setVisibility(View.VISIBLE);
            // The flag is set before verifyCommonPatient runs, so anything there that reads it
            // already sees true.
            activity.photoRequired = true;
            activity.verifyCommonPatient();
            activity.rvBottom.setVisibility(View.VISIBLE);

        } else if (res.code == 1) {
            ToastUtil.showToast("用户已通过验证，请保存信息");
            activity.photoRequired = false;
            activity.rvBottom.setVisibility(View.VISIBLE);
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
