/*
 * Handles the reply of the two-step check run while adding a card. A zero result code reopens the
 * loading dialog and has the code view text a code for the request's captcha; any other code
 * toasts the message.
 */
package lorrizo.ui.activity.cards;

import app.check.net.VerifyTwoManager;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckIsSuccessRes;

// 校验通过后向手机发送验证码
class CardAddCheckCallback implements VerifyTwoManager.VerifyTwoListener {
    final CardAddActivity activity;

    CardAddCheckCallback(CardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissLoading();
        CheckIsSuccessRes check = (CheckIsSuccessRes) result;
        if (check.code == 0) {
            activity.showLoadingDialog();
            activity.codeView.sendCodeToPhone(activity.cardReq.captcha);
        } else {
            String errorMsg = check.msg;
            // Joining with an empty string turns a null msg into the text "null" instead of
            // passing null to the toast.
            ToastUtil.showToast(errorMsg + "");
        }
    }

    @Override
    public void onError(String result) {
        activity.dismissLoading();
        ToastUtil.showToast(result);
    }
}
