/*
 * Full-screen popup that shows a web page in an embedded WebView. initViews configures the view
 * once: single-column, wide-viewport layout, JavaScript and DOM storage on, cache-first loading,
 * no file access, no zoom controls or scrollbars, and a PopupWebClient so links stay inside the
 * view. showUrl loads a page and resizes the content container to the screen width and the screen
 * height minus a fixed top margin. Tapping the show-detail icon closes it.
 */
package app.popup;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res.drawable.DimensionIds;
import com.lorleren.pat.R;
import app.popup4.BasePopup;
import app.util.AppHelper;

public class WebDetailPopup extends BasePopup implements View.OnClickListener {

    /**
     * Created in initViews, so showUrl works only after the views are built.
     */
    private WebView webView;
    private RelativeLayout detailContainer;
    private ImageView detailIcon;

    public WebDetailPopup(Activity ctx) {
        super(ctx);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_all_de);
        findView(R.id.iv_show_detail).setOnClickListener(this);
        detailIcon = (ImageView) findView(R.id.iv_detail);
        detailContainer = (RelativeLayout) findView(R.id.ns_content);
        webView = (WebView) findView(R.id.web_view);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with setUseWideViewPort below, this zooms a wide page out until it fits the
        // view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new PopupWebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setDefaultFontSize(24);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        // 设置缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置DOM,Storage
        mWebSettings.setDomStorageEnabled(true);
        // 设置保存密码
        mWebSettings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true); // 让网页支持自动加载图片
        webView.getSettings().setBuiltInZoomControls(false);// 设置是否支持手势缩放
        webView.setWebChromeClient(new WebChromeClient());
        // Removing these three interface names keeps them from being exposed to page scripts.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check;
            // compatibility mode lets some HTTP content load inside HTTPS pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_show_detail) {
            dismiss();
        }

    }

    public void showUrl(String url) {
        // A null or empty URL does nothing: no load, and the container keeps its size.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // On a 1080x1920 screen with a 270px margin, the container becomes 1080 wide and 1650
            // tall.
            int marginTop = AppHelper.getDimensionPx(DimensionIds.padding_90);
            ViewGroup.LayoutParams lp = detailContainer.getLayoutParams();
            lp.height = height - marginTop;
            lp.width = width;
            detailContainer.setLayoutParams(lp);
        }
    }
}
