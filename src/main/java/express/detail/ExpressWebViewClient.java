/*
 * Web view client for the express detail page: any SSL error cancels that load, and every link the
 * page follows is loaded inside the same web view, returning true so the system does not handle
 * it.
 */
package express.detail;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;

class ExpressWebViewClient extends WebViewClient {
    final ExpressDetailPage owner;

    ExpressWebViewClient(ExpressDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Logger.log("onReceivedSslError ");
        // 证书无效时不继续加载
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logWithTag("tag"," url:" + url );
        view.loadUrl(url);
        return true;
    }
}
