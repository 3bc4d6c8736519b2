/*
 * Renders the notice response for AgreementTipsH5Activity2. Code 0 loads the returned HTML content
 * directly into the activity's WebView. Code 88888888 opens a SystemUpgradePopup held on the
 * activity, and any other code shows the server message as a toast. Errors dismiss loading and
 * toast the error text.
 */
package mroom.ui.activity;

import android.view.Gravity;

import com.google.gson.Gson;

import app.tips.ReminderPresenter;
import app.util.Logger;
import app.util.ToastUtil;
import modulebase.net.res.tips.TipsRes;
import modulebase.ui.view.popup.SystemUpgradePopup;

/**
 * 获取须知回调
 */
 class Agreement2TipsCallback implements ReminderPresenter.ReminderListener {

    private final AgreementTipsH5Activity2 activity;

    Agreement2TipsCallback(AgreementTipsH5Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        TipsRes res = (TipsRes) response;

        switch (res.code) {
            case 0:
                TipsRes.TipsMsg msg = res.obj;
                // Gson writes a null payload as the text "null", so logging happens even when
                // nothing is rendered.
                Logger.logWithTag("TipsMsg ", new Gson().toJson(msg));
                if (msg != null) {
                    // With a null base URL the page is loaded as inline data, so relative links in
                    // the content have no server path to resolve against.
                    activity.webView.loadDataWithBaseURL(null, msg.content, "text/html", "utf-8", null);
                }
                break;
            case 88888888:
                // The popup is created at most once; after that the field stays set and later
                // responses with this code do nothing.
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
