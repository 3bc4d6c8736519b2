/*
 * Applies the notice response to AgreementTipsH5Activity, which receives a URL to navigate to
 * rather than inline HTML. Both callbacks hide the loading indicator before anything else, and
 * errors go to a toast.
 */
package mroom.ui.activity;

import android.view.Gravity;

import app.tips.ReminderPresenter;
import app.util.ToastUtil;
import modulebase.net.res.tips.TipsRes;
import modulebase.ui.view.popup.SystemUpgradePopup;

/**
 * 获取须知回调
 */
 class AgreementTipsCallback implements ReminderPresenter.ReminderListener {

    private final AgreementTipsH5Activity activity;

    AgreementTipsCallback(AgreementTipsH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        TipsRes res = (TipsRes) response;
        // Code 0 loads the agreement page URL when a payload is present. Code 88888888 shows
        // the upgrade popup with the server message. Other codes show a toast.
        switch (res.code) {
            case 0:
                if (res.obj != null) {
                    // The WebView navigates to the returnVisitAgreementH5 address carried in the
                    // payload.
                    activity.webView.loadUrl(res.obj.returnVisitAgreementH5);
                }
                break;
            case 88888888:
                // If a popup already exists on the activity, later responses with this code show
                // nothing new.
                if (activity.dialog == null) {
                    activity.dialog = new SystemUpgradePopup(activity);
                    activity.dialog.setTips(res.msg);
                    activity.dialog.show(Gravity.CENTER);
                }
                break;
            default:
                ToastUtil.showToast(res.msg);
                break;
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
