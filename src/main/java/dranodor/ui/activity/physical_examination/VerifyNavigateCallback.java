/*
 * Handles an identity reply that may need an extra code step. Code 0 opens the examination list
 * with the phone and id card and stores the phone in preferences. Code -3 reveals the verification
 * layout, its view and the bottom button so a code can be entered. Other codes show the server's
 * message.
 */
package dranodor.ui.activity.physical_examination;

import android.view.View;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import app.exam.net.ExamValidateTask;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

class VerifyNavigateCallback implements ExamValidateTask.ExamValidateListener {
    final VarifyIdentityActivity activity;

    VerifyNavigateCallback(final VarifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationListRes listRes = (PhysicalExaminationListRes) response;
        if (listRes != null) {
            if (listRes.getCode() == 0) {
                IntentUtil.startActivity(PhysicalListActivity.class, activity.phone + "", activity.idCard + "");
                PrefsStore.putPref(PrefsStore.keyPhysicalPhone, activity.phone);
            } else if (listRes.getCode() == -3) {
                // Code -3 shows no toast; revealing these three views is the only feedback the
                // user gets.
                activity.varifyLayout.setVisibility(View.VISIBLE);
                activity.varifyView.setVisibility(View.VISIBLE);
                activity.bottomButton.setVisibility(View.VISIBLE);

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
