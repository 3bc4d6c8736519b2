/*
 * Shows a page for sharing the app download. onCreate sets up the bar and the WebView, then sends
 * the logged-in patient id through ScanCodePresenter with ShareUrlCallback as listener. shareUrl
 * is read by onRightClick and onCallback. The bar's right button opens a SharePopup once shareUrl
 * is non-empty, and the chosen action in onCallback sends a fixed title, description and shareUrl
 * through the Wx share manager or the Weibo SDK.
 */
package dranodor.ui.activity.nurse;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sina.weibo.sdk.share.WbShareHandler;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ScanCodePresenter;
import app.popup4.SharePopup;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import app.util.WeiboShareManager;
import app.util.WxShareManager;

public class ShareAppActivity extends ActionBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);

        setDarkBarStyle();
        showBackButton();

        setBarText(2, 0xFF1A9B89, "分享");
        setBarText(1, "分享下载APP");

        initWebView();

        if (presenter == null) {
            presenter = new ScanCodePresenter(this);
        }
        presenter.getRequest().setLoginUserId(appInstance.getPat().id);
        presenter.setListener(new ShareUrlCallback(this));
        presenter.execute();
        showLoading();

    }

    WebView webView;

    /**
     * Fits the page to the screen width with a single-column layout, a wide viewport and overview
     * mode. It turns on JavaScript and DOM storage and prefers cached content over the network. It
     * saves no passwords or form data, allows no file access, and shows no zoom controls or
     * scrollbars.
     */
    private void initWebView() {
        webView = (WebView) findViewById(ViewIds.web_view);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ShareAppWebViewClient(this));
        settings.setJavaScriptEnabled(true);

        settings.setDefaultFontSize(24);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);

        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Removes any JavaScript interfaces registered under these names, so scripts in the page
        // can't call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    private ScanCodePresenter presenter;

    /**
     * Share link. While it is null or empty, the share button only toasts that sharing is
     * unavailable.
     */
    String shareUrl;

    @Override
    protected void onRightClick() {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.showToast("分享不可用");
            return;
        }
        // The popup is built on first use and reused; the choice made in it comes back to
        // onCallback.
        if (shareDialog == null) {
            shareDialog = new SharePopup(this);
            shareDialog.setCallback(this);
        }
        shareDialog.show(Gravity.BOTTOM);
    }

    private SharePopup shareDialog;

    /**
     * actionType 1 shares a link and 2 shares image and text, both through the Wx share manager
     * with the launcher icon. 3 shares the title and URL as text through the Weibo handler. Any
     * other value does nothing.
     */
    @Override
    public void onCallback(int positon, int actionType, Object data) {
        final String title = "示例健康平台", description = "在线咨询、续方开药、网约护理\n示例健康平台为您的健康保驾护航！", icon = "";

        if (actionType == 1) {
            WxShareManager.getInstance().shareLink(this, title, description, shareUrl, icon, DrawableIds.ic_launcher);
        } else if (actionType == 2) {
            WxShareManager.getInstance().shareImageText(this, title, description, shareUrl, icon, DrawableIds.ic_launcher);
        } else if (actionType == 3) {
            // The Weibo handler is created on the first Weibo share and reused after that.
            if (weiboShareHandler == null) {
                weiboShareHandler = new WbShareHandler(this);
            }
            WeiboShareManager manager = WeiboShareManager.getInstance(this, weiboShareHandler);
            manager.shareText(title, shareUrl);
        }
    }

    private WbShareHandler weiboShareHandler;
}
