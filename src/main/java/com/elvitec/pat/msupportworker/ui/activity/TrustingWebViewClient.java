/*
 * Web view client for the service details page that keeps every link inside the same WebView and
 * cancels any load that hits an SSL certificate error.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TrustingWebViewClient extends WebViewClient {
    final SupportServiceDetailsActivity activity;

    TrustingWebViewClient(SupportServiceDetailsActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loadUrl tells the WebView this navigation is handled here, so no
        // outside app is asked to open the link.
        webView.loadUrl(url);
        return true;
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
