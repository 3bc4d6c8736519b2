/*
 * Handles the CheckPrivateUrlApi reply for the privacy policy item of HelpActivity. With code 0 it
 * opens MBaseWebFlyActivity2, not the MBaseWebFlyActivity used by the sibling callbacks, passing
 * privacyAgreementInfo's url and name as type 1. A missing info block gives a busy toast, a
 * nonzero code shows the server msg, and a failed call shows its error text.
 */
package maccount.ui.activity.help;

import modulebase.net.res.check.CheckPrivateUrlRes;
import modulebase.ui.activity.MBaseWebFlyActivity2;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.check.net.CheckPrivateUrlApi;
import lib.ui.bean.ConsultTabParam;

class PrivacyCallback implements CheckPrivateUrlApi.CheckPrivateUrlListener {
    final HelpActivity activity;

    PrivacyCallback(HelpActivity helpActivity) {
        activity = helpActivity;
    }


    @Override
    public void onError(String errorMsg) {
        ToastUtil.showToast("" + errorMsg);
    }

    @Override
    public void onSuccess(Object response) {
        CheckPrivateUrlRes res = (CheckPrivateUrlRes) response;
        if (res.code == 0) {
            CheckPrivateUrlRes.PriUrlObj privacyAgreementInfo = res.obj.privacyAgreementInfo;
            if (privacyAgreementInfo != null) {
                String url = privacyAgreementInfo.url;
                String name = privacyAgreementInfo.name;
                ConsultTabParam bean = new ConsultTabParam();
                // Type 1 pairs with a url, as in the detail branch of HelpActivity.
                bean.url = url;bean.title = name;bean.type = 1;
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity2.class,bean);
            } else {
                ToastUtil.showToast("服务器繁忙，请稍候再试！");
            }
        } else {
            ToastUtil.showToast("" + res.msg);
        }
    }
}
