/*
 * Screen titled for face recognition that hosts one WebView set up in initWebView. JavaScript, DOM
 * storage and file access are on. Pages render in a single column and are scaled to fit the
 * screen. Cached content is preferred over the network. Zoom controls and scroll bars are hidden,
 * and on Lollipop and later mixed content is refused. Page navigation is handled by
 * MedicalInsuranceWebClient, which receives this activity.
 */
package modulebase.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

public class MedicalInsuranceActivity extends ActionBarBaseActivity {

    private WebView webView;

    private void initWebView() {
        webView = findViewById(R.id.wb_service);
        // The single-column layout, overview mode and the wide viewport set below together make
        // pages fit the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MedicalInsuranceWebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setDefaultFontSize(24);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even when it has expired, so a changed page
        // may not show until its cache entry is gone.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSavePassword(false);
        //允许由JS弹开窗口，如不添加，通常JS的window.open()将被禁止
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持从assets，file，content协议来访问文件
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        //不保存表单数据
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        //不显示缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        //不阻止加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
       //设置网页不加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_insurance);
        setBarText(1, "人脸识别");
        setDarkBarStyle();
        showBackButton();

        // This must run after setContentView, because initWebView looks up R.id.wb_service in this
        // layout.
        initWebView();
    }

}
