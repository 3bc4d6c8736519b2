/*
 * Base activity that hosts a WebViewFly. setWebView applies settings, installs callbacks and shows
 * a close button; after that, subclasses call loadUrl or loadHtmlData. A page's file chooser opens
 * the system gallery under request code 12, and the returned intent goes back to the WebView in
 * onActivityResult. Long-pressed base64 images are decoded for onImageReady. The back key walks
 * web history before leaving, and onDestroy tears the view down.
 */
package modulebase.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base.ActionBarBaseActivity;
import app.image.BitmapUtil;
import app.util.Logger;
import modulebase.ui.view.web.WebViewFly;

public class WebViewActivity extends ActionBarBaseActivity {
    /**
     * Lets the inner callback class reach canHandleUrl; it always refers to this activity.
     */
    protected WebViewActivity activity = this;
    private WebViewFly webView;

    /**
     * Turns on JavaScript, DOM and database storage, forbids mixed content on API 21+ and file
     * access, and sets an app cache of 8 * 1024 * 1024 = 8,388,608 bytes in the app's cache
     * directory.
     */
    protected void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setSavePassword(false);
        webSettings.setBlockNetworkImage(false); // 是否显示图片
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= 17)
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDatabaseEnabled(true); // 是否支持Database storage API
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(false);
        String cacheDir = getApplication().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDir);
        webSettings.setDomStorageEnabled(true); // 设置DOM storage API是否可用
        webView.setOnWebClient(new WebClientCallback());
    }

    protected void setWebView(WebViewFly webViewFly) {
        // A null view is ignored and webView stays unset, so loadUrl, onBackPressed and
        // onActivityResult need an earlier non-null call.
        if (webViewFly == null)
            return;
        webView = webViewFly;
        initWebSettings();
        showCloseBack();
    }

    protected void loadHtmlData(String data) {
        // The prepended style makes every image fill the page width with no border; the data is
        // loaded with no base URL.
        String content = "<style>img{border:0;width:100%;}</style>";
        content = content + data;
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    // 调用webview的方法
    protected void loadUrl(String url) {
        webView.loadUrl(url);
        Logger.logWithTag(" url", url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 12, the gallery pick, is handled; its intent is passed on as-is, even
        // for a cancelled pick.
        switch (requestCode) {
            case 12: // 相册选择
            {
                webView.setWebData(intent);
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key steps back through web history first and leaves the activity only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    class WebClientCallback implements WebViewFly.WebViewCallback {
        @Override
        public boolean onShowFileChooser2(WebView web, ValueCallback<Uri[]> webData, final WebChromeClient.FileChooserParams fileParams) {
            // 调出系统相册
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Returning true tells the WebView the chooser is handled; the picked image arrives
            // later in onActivityResult under code 12.
            startActivityForResult(intent, 12);
            return true;
        }

        @Override
        public boolean shouldOverrideUrl(String url) {
            // Delegates to canHandleUrl, which returns false unless a subclass overrides it.
            return activity.canHandleUrl(url);
        }

        @Override
        public void onImageLongClick(String imgUrl) {
            Logger.logWithTag("保存的图片", imgUrl);
            // Only the JPEG and PNG data-URL prefixes are stripped; any other text goes to
            // decodeBase64 unchanged.
            imgUrl = imgUrl.replace("data:image/jpeg;base64,", "");
            imgUrl = imgUrl.replace("data:image/png;base64,", "");
            Logger.logWithTag("保存的图片", imgUrl);
            Bitmap bitmap = BitmapUtil.decodeBase64(imgUrl);
            onImageReady(bitmap);
        }

        @Override
        public void onPageTitle(String title) {

        }

        /**
         * Returning null lets the WebView load every request normally.
         */
        @Override
        public WebResourceResponse interceptRequest(WebView web, WebResourceRequest request, String url) {
            // 拦截请求
            return null;
        }
    }

    // 用于处理图片
    protected void onImageReady(Bitmap map) {

    }

    // 用于判断是否继续将请求发出
    protected boolean canHandleUrl(String url) {
        // The default false leaves every URL to the WebView.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the cache and history are cleared before destroy, and all of
            // it happens before super.onDestroy.
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onBarLeftClick() {
        // Unlike the back key, the bar's left button finishes at once, whatever the web history.
        finish();
    }

}
