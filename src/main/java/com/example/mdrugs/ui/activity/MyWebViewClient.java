/*
 * Keeps navigation inside the web activity's WebView. Each requested URL is loaded into the same
 * view, and returning true stops the system from handling it elsewhere.
 */
package com.example.mdrugs.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient {
    final MyWebActivity activity;

    MyWebViewClient(MyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
