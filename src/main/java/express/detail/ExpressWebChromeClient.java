/*
 * Chrome client for the express detail page's web view. JavaScript alerts are confirmed at once
 * without showing a dialog. Web permission requests are granted only to pages whose origin matches
 * the scheme and host of the route URL in the owner's current details.
 */
package express.detail;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mroom.net.res.express.ExpressDetailsRes;

import app.util.Logger;

class ExpressWebChromeClient extends WebChromeClient {
    final ExpressDetailPage owner;

    ExpressWebChromeClient(ExpressDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.log("onJsAlert");
        result.confirm();
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Logger.log("onPermissionRequest");
        // Below Lollipop the request is neither granted nor denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isRoutePageOrigin(request.getOrigin())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }
    }

    private boolean isRoutePageOrigin(Uri origin) {
        ExpressDetailsRes details = owner.details;
        // A missing origin, no loaded details or an empty route URL all count as no match.
        if (origin == null || details == null || TextUtils.isEmpty(details.sfRouteH5Url)) {
            return false;
        }
        Uri page = Uri.parse(details.sfRouteH5Url);
        String scheme = origin.getScheme();
        String host = origin.getHost();
        // Scheme and host are compared ignoring case; port and path are not compared.
        return scheme != null && host != null
                && scheme.equalsIgnoreCase(page.getScheme())
                && host.equalsIgnoreCase(page.getHost());
    }
}
