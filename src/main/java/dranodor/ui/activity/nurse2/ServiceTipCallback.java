/*
 * Loads the service protocol page for ServiceDetailsActivity2. The response message is toasted
 * whatever the code, and the activity's WebView loads the protocol URL only on code 0 and only
 * when that URL is not empty. Errors hide the loading view and toast.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import app.nurse.request.ServiceProtocolRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceTipRes;

class ServiceTipCallback implements ServiceProtocolRequester.ServiceProtocolListener {


    final ServiceDetailsActivity2 activity;

    ServiceTipCallback(ServiceDetailsActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object o) {
        activity.hideLoading();
        ServiceTipRes serviceTipRes = (ServiceTipRes) o;
        int code = serviceTipRes.getCode();
        // 显示提示语
        ToastUtil.showToast(serviceTipRes.getMsg());
        // 在数据加载完成以后
        if (code == 0) {
            // An empty or missing URL leaves the WebView's content unchanged.
            if (!TextUtils.isEmpty(serviceTipRes.getServiceProtocalUrl())) {
                // 获取到了就展示
                activity.webView.loadUrl(serviceTipRes.getServiceProtocalUrl());
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
