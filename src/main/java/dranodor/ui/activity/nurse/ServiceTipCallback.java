/*
 * Loads the service protocol page for ServiceDetailsActivity. After hiding the loading indicator,
 * it toasts the server message whatever the code. On code 0 with a non-empty URL, it loads that
 * URL into the activity's WebView; errors are only toasted.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import app.nurse.request.ServiceProtocolRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceTipRes;

class ServiceTipCallback implements ServiceProtocolRequester.ServiceProtocolListener {
    final ServiceDetailsActivity activity;

    ServiceTipCallback(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        ServiceTipRes astipres = (ServiceTipRes) obj;
        int code = astipres.getCode();
        String msg = astipres.getMsg();
        ToastUtil.showToast(msg);
        if (code == 0) {
            String serviceProtocalUrl = astipres.getServiceProtocalUrl();
            if (!TextUtils.isEmpty(serviceProtocalUrl)) {
                activity.webView.loadUrl(serviceProtocalUrl);
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
