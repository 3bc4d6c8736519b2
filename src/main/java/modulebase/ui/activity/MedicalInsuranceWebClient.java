/*
 * WebViewClient for MedicalInsuranceActivity that lets the WebView load every URL itself. Both
 * overloads return false, and the string overload also logs the URL.
 */
package modulebase.ui.activity;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MedicalInsuranceWebClient extends WebViewClient {
    final MedicalInsuranceActivity activity;

    MedicalInsuranceWebClient(MedicalInsuranceActivity activity) {
        this.activity = activity;
    }

    /**
     * The request overload exists from API 24; older platforms call the string overload below.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("======", "shouldOverrideUrlLoading String" + url);
        return false;
    }

}
