/*
 * Loads each link the share page follows into the same WebView of ShareAppActivity. Returning true
 * marks the navigation as handled here.
 */
package dranodor.ui.activity.nurse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareAppWebViewClient extends WebViewClient {
    final ShareAppActivity activity;

    ShareAppWebViewClient(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
