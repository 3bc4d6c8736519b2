/*
 * Keeps every link tapped in the drug description page inside the same WebView.
 */
package com.example.mdrugs.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 药品详情WebView客户端
 */
class DrugDetailWebViewClient extends WebViewClient {
    final DrugDetailsActivity drugDetailsActivity;

    DrugDetailWebViewClient(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading the URL here stops the system from handling the link
        // itself.
        return true;
    }
}
