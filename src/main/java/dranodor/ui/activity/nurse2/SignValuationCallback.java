/*
 * Decides, after the consent check for EditInfosActivity2, whether the order needs a signed
 * consent form. On code 0, a true signFlag opens MBaseWebFlyActivity3 with a ConsultTabParam
 * carrying the consent URL, the order's service name and type 1. A false signFlag submits the
 * order at once through activity.submitOrder, and other codes toast the message.
 */
package dranodor.ui.activity.nurse2;

import app.home.order.SignValuationPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.ui.bean.ConsultTabParam;
import modulebase.ui.activity.MBaseWebFlyActivity3;
import dranodor.net.res.nurse2.SignValuationPRes;

class SignValuationCallback implements SignValuationPresenter.ConsentListener {

    final EditInfosActivity2 activity;
    /**
     * Passed unchanged to either the signing page or submitOrder, so both paths receive the same
     * value.
     */
    final String title;

    SignValuationCallback(EditInfosActivity2 activity, String title) {
        this.activity = activity;
        this.title = title;
    }


    @Override
    public void onResult(Object o) {
        activity.hideLoading();
        SignValuationPRes signValuationPRes = (SignValuationPRes) o;
        int code = signValuationPRes.code;
        if (code == 0) {
            SignValuationPRes.SignValuationPObj signValuationPObj = signValuationPRes.obj;
            // 获取到知情同意书信息
            if (signValuationPObj.signFlag) {    // 需要签同意书
                 ConsultTabParam tap = new ConsultTabParam();
                 tap.informedConsentUrl = signValuationPObj.informedConsentUrl;
                 tap.title = activity.orderBean.serviceName;
                 tap.type =1;
                // 跳转签名页面
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity3.class, tap, title);
            } else {
                // 不需要签名的，直接提交
                activity.submitOrder(title);
            }
        } else {
            // A null msg shows as "null".
            ToastUtil.showToast(signValuationPRes.msg + "");
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
