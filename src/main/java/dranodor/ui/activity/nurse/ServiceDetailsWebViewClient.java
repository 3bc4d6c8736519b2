/*
 * Keeps link navigation inside ServiceDetailsActivity's WebView. Each requested URL is loaded into
 * the same view, and returning true tells the WebView the load has already been handled.
 */
package dranodor.ui.activity.nurse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceDetailsWebViewClient extends WebViewClient {
    final ServiceDetailsActivity activity;

    ServiceDetailsWebViewClient(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
