/*
 * Handles the result of a success check for HosRegisterTakeActivity. It closes the activity's
 * loading indicator on both success and error, and writes the returned message into the activity's
 * tips text.
 */
package mhos.ui.activity.registered;

import android.view.View;

import modulebase.net.res.check.CheckIsSuccessRes;

import app.check.net.CheckIsSuccessApi;
import app.util.ToastUtil;

class RegisterTakeCallback implements CheckIsSuccessApi.CheckIsSuccessListener {

    private final HosRegisterTakeActivity activity;

    RegisterTakeCallback(HosRegisterTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        CheckIsSuccessRes res = (CheckIsSuccessRes) obj;
        if (res != null) {
            CheckIsSuccessRes.CheckIsSuccessObj o = res.obj;
            if (o != null) {
                // Appending an empty string turns a null message into the text "null" instead of
                // failing.
                activity.tipsText.setText(o.message + "");
            }
            // Only code 0 reveals the confirm button and replaces the message with one carrying a
            // fixed instruction suffix. Other codes keep the plain message and leave the button as
            // it was.
            if (res.code == 0) {
                activity.confirmButton.setVisibility(View.VISIBLE);
                if (o != null) {
                    activity.tipsText.setText(o.message + ",请凭预约记录到相关科室就诊");
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
