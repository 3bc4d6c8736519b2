/*
 * Keeps link navigation inside the agreement WebView by loading every requested URL in the same
 * view.
 */
package mroom.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Agreement2WebViewClient extends WebViewClient {

    private final AgreementTipsH5Activity2 activity;

    Agreement2WebViewClient(AgreementTipsH5Activity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the host handled the URL, which it does by loading it here.
        view.loadUrl(url);
        return true;
    }

}
