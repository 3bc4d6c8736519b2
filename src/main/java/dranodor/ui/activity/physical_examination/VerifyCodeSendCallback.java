/*
 * Handles the reply to a request to send a verification code. Code 0 starts the activity's resend
 * countdown. Other codes and transport errors show a toast instead.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import app.exam.net.ExamValidateTask;
import app.util.ToastUtil;

class VerifyCodeSendCallback implements ExamValidateTask.ExamValidateListener {
    final VarifyIdentityActivity activity;

    VerifyCodeSendCallback(final VarifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Loading is hidden before the response is checked, so it closes on every outcome,
        // including a null response.
        activity.hideLoading();
        PhysicalExaminationListRes listRes = (PhysicalExaminationListRes) response;
        if (listRes != null) {
            if (listRes.getCode() == 0) {
                // The countdown starts with 60 only after code 0. A null response only hides
                // the loading indicator.
                activity.startCountDown(60);
            } else {
                ToastUtil.showToast(listRes.getMsg());
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
