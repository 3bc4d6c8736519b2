/*
 * Turns the CheckPrivateUrlApi reply for the disclaimer item of HelpActivity into a web page
 * launch. On success with code 0 it reads obj.disclaimersInfo and opens MBaseWebFlyActivity with
 * its url and name as type 1. A missing info block shows a busy toast, a nonzero code shows the
 * server msg, and a failed call shows its error text.
 */
package maccount.ui.activity.help;

import modulebase.net.res.check.CheckPrivateUrlRes;
import modulebase.ui.activity.MBaseWebFlyActivity;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.check.net.CheckPrivateUrlApi;
import lib.ui.bean.ConsultTabParam;

class DisclaimerCallback implements CheckPrivateUrlApi.CheckPrivateUrlListener {
    final HelpActivity activity;

    DisclaimerCallback(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public void onSuccess(Object response) {
        CheckPrivateUrlRes res = (CheckPrivateUrlRes) response;
        if (res.code == 0) {
            CheckPrivateUrlRes.PriUrlObj disclaimersInfo = res.obj.disclaimersInfo;
            if (disclaimersInfo != null) {
                String url = disclaimersInfo.url;
                String name = disclaimersInfo.name;
                ConsultTabParam bean = new ConsultTabParam();
                bean.url = url;
                bean.title = name;
                bean.type = 1;
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, bean);
            } else {
                ToastUtil.showToast("服务器繁忙，请稍候再试！");
            }
        } else {
            // Prefixing "" turns a null msg into the text "null" rather than throwing.
            ToastUtil.showToast("" + res.msg);
        }
    }


    @Override
    public void onError(String message) {
        ToastUtil.showToast("" + message);
    }
}
