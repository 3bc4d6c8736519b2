/*
 * Shows an electronic invoice in a WebView; the entry arrives as the "bean" extra. If it is
 * already issued, its eBillUrl is loaded at once under a details title. Otherwise an issue request
 * is sent, and InvoiceSubmitCallback loads the URL it returns. The WebView is configured before
 * either load, so the settings apply to the first page.
 */
package mhos.ui.activity.e_invoice;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.nornetec.InvoiceIssueRequest;
import app.base.ActionBarBaseActivity;

import com.lorleren.pat.R;

import mhos.net.req.disease_his.InvoiceListReq;
import mhos.net.res.disease_his.InvoiceListRes;

public class SubmitInvoiceInfoActivity extends ActionBarBaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_invoice_info);
        setDarkBarStyle();
        showBackButton();
        // Replaced below in both branches once the entry's state is known.
        setBarText(1, "申请开具发票");

        invoiceObj = (InvoiceListRes.InvoiceDetailsObj) getIntent().getSerializableExtra("bean");
        webView = findViewById(R.id.web_view);
        configWebView();
        if (invoiceObj.issueFlag) {
            setBarText(1, "发票详情");
            webView.loadUrl(invoiceObj.eBillUrl);
        } else {
            setBarText(1, "申请开具发票");
            InvoiceIssueRequest request = new InvoiceIssueRequest(this);
            InvoiceListReq req = request.getReq();
            req.setVisitNumber(invoiceObj.visitNumber);
            // patId was set on the bean by InvoiceItemClickListener before this screen opened.
            req.setUserCommonPatId(invoiceObj.patId);
            req.setLoginUserId(appInstance.getPat().id);
            req.setInvoicenumber(invoiceObj.invoiceNumber);
            req.setOutreg(invoiceObj.outreg);
            request.setListener(new InvoiceSubmitCallback(this));
            showLoading();
            request.execute();
        }


    }

    private InvoiceListRes.InvoiceDetailsObj invoiceObj;

    /**
     * Single-column layout with overview mode fits the page to the screen width. JavaScript and
     * DOM storage are enabled, and links stay inside this WebView through InvoiceWebViewClient.
     */
    private void configWebView() {
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new InvoiceWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(24);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);

        // Cached content is used whenever present, even if expired; the network is used only when
        // nothing is cached.
        settings.setCacheMode(
                WebSettings.LOAD_CACHE_ELSE_NETWORK
        );

        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        //是否允许通过脚本打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许文件访问
        webView.getSettings().setAllowFileAccess(false);
        //是否开启缓存
        webView.getSettings().setAppCacheEnabled(true);

        //是否保存表单数据
        webView.getSettings().setSaveFormData(false);
        //自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //是否使用内置缩放机制
        webView.getSettings().setBuiltInZoomControls(false);
        //设置webview对js的支持。
        webView.setWebChromeClient(new WebChromeClient());
        //阻止网络连接图片
        webView.getSettings().setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //移除系统注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

}
