/*
 * Shows one web page in a full-window WebView. onCreate reads the address from the "arg0" intent
 * extra, configures the view, and only then loads the address. Navigation events go to
 * MyWebViewClient, which is given this activity, and a plain WebChromeClient is installed for
 * browser-chrome callbacks.
 */
package com.example.mdrugs.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

public class MyWebActivity extends ActionBarBaseActivity {
    private WebView webView;
    private String url;

    /**
     * Later calls override earlier ones on the same settings, so built-in zoom controls end up
     * disabled even though they were enabled a few lines above.
     */
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(24);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true); //开启本地DOM存储
        //设置不保存密码
        settings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);//设置可以访问本地的文件
        webView.getSettings().setAppCacheEnabled(true); //设置webView是否支持本地存储
        webView.getSettings().setSaveFormData(false);//设置webView不是保存表单数据
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check; the value 0 is the
        // platform constant that allows all mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        // 滚动条
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setWebViewClient(new MyWebViewClient(MyWebActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        url = getStringExtra("arg0");
        webView = findViewById(R.id.web);
        setDarkBarStyle();
        // The settings go on before loadUrl below, so the first request already uses the cache
        // mode, JavaScript and DOM storage set here.
        initWebSettings();
        webView.loadUrl(url);
    }
}
