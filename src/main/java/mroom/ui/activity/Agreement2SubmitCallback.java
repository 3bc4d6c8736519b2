/*
 * Handles the result of a consent submission for AgreementTipsH5Activity2. Both callbacks dismiss
 * the loading indicator first. On success, type "1" opens the home screen with the returned id,
 * and any other type just closes the screen. A failed result or an error shows its message as a
 * toast.
 */
package mroom.ui.activity;

import android.text.TextUtils;

import app.StatisticsManager;
import app.tips.ConsentPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.res.tips.TipsRes;

/**
 * 提交回调
 */
 class Agreement2SubmitCallback implements ConsentPresenter.ConsentListener {
    /**
     * Only "1" takes the branch that navigates onward; any other value, null included, just
     * finishes the activity.
     */
    private final String type;
    private final AgreementTipsH5Activity2 activity;

    Agreement2SubmitCallback(AgreementTipsH5Activity2 activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        TipsRes res = (TipsRes) response;
        // A null response returns with the loading indicator already hidden and the screen left
        // open.
        if (res == null) {
            return;
        }
        if (res.succ) {
            if (TextUtils.equals("1", type)) {

                // Without a payload nothing is shown and the screen stays open.
                if (res.obj != null) {
                    StatisticsManager.getInstance().setButtonName(3);
                    IntentUtil.startActivity(activity.appInstance.getActivityClass("MRoomHomeActivity"), "1", activity.extraArg, res.obj.id);
                    activity.finish();
                }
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
