/*
 * Keeps link navigation inside the transport details web view.
 */
package dranodor.ui.activity.nurse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TransportWebViewClient extends WebViewClient
{
    final TransportDetailsActivity activity;
    
    TransportWebViewClient(final TransportDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Loading the URL here and returning true keeps the page in this WebView instead of
        // handing it elsewhere.
        view.loadUrl(url);
        return true;
    }
}
