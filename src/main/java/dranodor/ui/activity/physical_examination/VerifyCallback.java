/*
 * Handles the reply to the identity check. Code 0 opens the examination list with the phone and id
 * card and stores the phone in preferences. Other codes show the server's message, and a null
 * response only hides loading.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import app.exam.net.ExamValidateTask;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

class VerifyCallback implements ExamValidateTask.ExamValidateListener {
    final VarifyIdentityActivity activity;

    VerifyCallback(final VarifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationListRes listRes = (PhysicalExaminationListRes) response;
        if (listRes != null) {
            if (listRes.getCode() == 0) {
                // Joining with "" turns a null phone or id card into the text "null" rather than
                // passing null.
                IntentUtil.startActivity(PhysicalListActivity.class, activity.phone + "", activity.idCard + "");
                PrefsStore.putPref(PrefsStore.keyPhysicalPhone, activity.phone);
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
