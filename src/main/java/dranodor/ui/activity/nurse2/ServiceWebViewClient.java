/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops any other handling.
 */
package dranodor.ui.activity.nurse2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceWebViewClient extends WebViewClient {
    final ServiceDetailsActivity2 activity;

    ServiceWebViewClient(ServiceDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
