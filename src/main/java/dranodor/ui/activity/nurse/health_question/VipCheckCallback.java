/*
 * Receives the result of a VIP status check for HealthQuestionVipActivity, hiding its loading
 * indicator on both outcomes and toasting the server message or the error.
 */
package dranodor.ui.activity.nurse.health_question;

import modulebase.net.res.check.CheckIsVipRes;

import app.util.ToastUtil;
import app.check.net.IsVipManager;

class VipCheckCallback implements IsVipManager.IsVipListener {
    final HealthQuestionVipActivity activity;

    VipCheckCallback(HealthQuestionVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // 根据拿来的状态是否为空执行相应操作
        activity.hideLoading();

        CheckIsVipRes mCheckIsVipRes = (CheckIsVipRes) obj;
        // A null result is skipped, so only a non-null response produces a toast.
        if (mCheckIsVipRes != null) {
            ToastUtil.showToast(mCheckIsVipRes.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
