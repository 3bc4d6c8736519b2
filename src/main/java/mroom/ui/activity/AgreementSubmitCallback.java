/*
 * Handles consent submission results for AgreementTipsH5Activity, dismissing loading before any
 * branch. On success, type "1" opens AgreementTipsH5Activity2 with the returned id and closes this
 * screen, and other types only close it. Failures and errors show a toast.
 */
package mroom.ui.activity;

import android.text.TextUtils;

import app.tips.ConsentPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.res.tips.TipsRes;

/**
 * 提交回调
 */
 class AgreementSubmitCallback implements ConsentPresenter.ConsentListener {
    private final String type;
    private final AgreementTipsH5Activity activity;

    AgreementSubmitCallback(AgreementTipsH5Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();

        TipsRes res = (TipsRes) response;
        if (res == null) {
            return;
        }

        if (res.succ) {
            if (TextUtils.equals("1", type)) {
                TipsRes.TipsMsg obj = res.obj;
                // Unlike the second agreement screen, a missing payload still finishes this
                // screen; it just skips opening the next one.
                if (obj != null) {
                    IntentUtil.startActivity(AgreementTipsH5Activity2.class, "1", obj.id);
                }
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
