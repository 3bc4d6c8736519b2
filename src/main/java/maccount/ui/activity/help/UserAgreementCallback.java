/*
 * Handles the CheckPrivateUrlApi reply for the user agreement item of HelpActivity. With code 0 it
 * reads obj.userAgreementInfo and opens MBaseWebFlyActivity with its url and name as type 1. No
 * info block gives a busy toast, a nonzero code shows the server msg, and a failed call shows the
 * error text.
 */
package maccount.ui.activity.help;

import modulebase.net.res.check.CheckPrivateUrlRes;
import modulebase.ui.activity.MBaseWebFlyActivity;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.check.net.CheckPrivateUrlApi;
import lib.ui.bean.ConsultTabParam;

class UserAgreementCallback implements CheckPrivateUrlApi.CheckPrivateUrlListener {
    final HelpActivity activity;

    UserAgreementCallback(HelpActivity helpActivity) {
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
            // Only this block is read here; the same response type also carries the disclaimer and
            // privacy blocks that the sibling callbacks read.
            CheckPrivateUrlRes.PriUrlObj userAgreementInfo = res.obj.userAgreementInfo;
            if (userAgreementInfo != null) {
                String url = userAgreementInfo.url;
                String name = userAgreementInfo.name;
                ConsultTabParam bean = new ConsultTabParam();
                bean.url = url;
                bean.title = name;
                bean.type = 1;
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, bean);
            } else {
                ToastUtil.showToast("服务器繁忙，请稍候再试！");
            }
        } else {
            ToastUtil.showToast("" + res.msg);
        }
    }
}
