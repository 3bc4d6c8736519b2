/*
 * Popup that shows a drug's usage instructions in a WebView and closes on its confirm button.
 * initViews sets the page up for fitting to the screen width, scripts, storage and caching, and
 * routes link clicks back into the same view through InstructionWebClient; setData then loads the
 * page and sizes the content area.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lorleren.pat.R;
import app.res2.DimenIds;

import app.popup4.BasePopup;
import app.util.AppHelper;

/**
 * 药品用法
 */
public class DrugInstructionPopup extends BasePopup implements View.OnClickListener {
    private RelativeLayout contentLayout;
    private WebView webView;

    public DrugInstructionPopup(Activity activity) {
        super(activity);
    }


    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_drug_instruction);
        findView(R.id.tv_confirm).setOnClickListener(this);
        webView = findView(R.id.web_view);

        contentLayout = findView(R.id.rl_content);

        // Single-column layout with overview mode lays the page out to the view width instead of a
        // desktop width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new InstructionWebClient(this));

        //开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);

        // From here the settings object is held in a local; it is the same one the surrounding
        // getSettings() calls change.
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(24);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        //隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        //缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //是否保存密码
        settings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        //缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        //混合模式 兼容显示不安全的图片等内容
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Mixed content control exists from API 21; compatibility mode lets an https page load
            // some http resources such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.tv_confirm) {
            dismiss();
        }
    }


    /**
     * The instruction text is passed to loadUrl, so it must be a URL, not HTML markup.
     */
    public void setData(String instruction) {
        webView.loadUrl(instruction);

        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        final int w = metrics.widthPixels;
        final int h = metrics.heightPixels;
        final int padding = AppHelper.getDimensionPx(DimenIds.padding_140);

        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // Fills the screen width and the screen height less padding_140, e.g. a 1920 px tall
        // screen and a 300 px padding give 1620.
        params.height = h - padding;
        params.width = w;
        contentLayout.setLayoutParams(params);


    }
}
