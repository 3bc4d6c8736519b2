/*
 * Keeps every link tapped inside the page in this same WebView: each requested URL is loaded here
 * and the default handling is skipped.
 */
package dranodor.ui.activity.new_crown;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DrugWebViewClient extends WebViewClient {

    final ServiceDrugActivity activity;

    DrugWebViewClient(ServiceDrugActivity serviceDrugActivity) {
        this.activity= serviceDrugActivity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL into the same view and returning true means the system never hands the
        // link to another app.
        view.loadUrl(url);
        return true;
    }
}
