/*
 * Loads the service agreement page into the web view of TransportDetailsActivity.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import app.nurse.request.ServiceProtocolRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceTipRes;

class TransportDetailsCallback implements ServiceProtocolRequester.ServiceProtocolListener
{
    final TransportDetailsActivity activity;
    
    TransportDetailsCallback(final TransportDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(final Object o) {
        this.activity.dismissLoading();
        final ServiceTipRes serviceTipRes = (ServiceTipRes)o;
        // The page loads only for code 0 with a non-empty URL. Otherwise nothing changes and,
        // unlike on errors, no message appears.
        if (serviceTipRes.getCode() == 0 && !TextUtils.isEmpty(serviceTipRes.getServiceProtocalUrl())) {
            this.activity.webView.loadUrl(serviceTipRes.getServiceProtocalUrl());
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
