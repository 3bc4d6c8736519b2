/*
 * Keeps every link the page follows inside the same WebView. Returning true tells WebView the
 * navigation was handled here.
 */
package mhos.ui.activity.e_invoice;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InvoiceWebViewClient extends WebViewClient {
    final SubmitInvoiceInfoActivity activity;

    InvoiceWebViewClient(SubmitInvoiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
