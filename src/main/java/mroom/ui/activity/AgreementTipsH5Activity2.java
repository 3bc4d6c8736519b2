/*
 * Shows the informed-consent form for revisit prescriptions in a WebView and records the user's
 * choice. It reuses the AgreementTipsH5Activity layout, relabels its two buttons as disagree and
 * agree, loads the content through ReminderPresenter into Agreement2TipsCallback, and sends each
 * choice through ConsentPresenter with type "2". The WebView setup matches that activity except
 * for a larger default font and the zoom-controls flag. The "arg1" extra is kept in a
 * package-visible field.
 */
package mroom.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.tips.ReminderPresenter;
import app.tips.ConsentPresenter;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import modulebase.net.req.tips.PayZeroReq;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.view.popup.SystemUpgradePopup;
import room.R;

//复诊开药知情同意书
public class AgreementTipsH5Activity2 extends ActionBarBaseActivity {
    SystemUpgradePopup dialog;

    WebView webView;

    /**
     * The "arg1" intent extra; this class only stores it.
     */
    String extraArg;

    private TextView noText, yesText;

    private ReminderPresenter agreementRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_tips_h5);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "复诊开药知情同意书");
        extraArg = getStringExtra("arg1");
        webView = (WebView) findViewById(R.id.web_view);
        noText = (TextView) findViewById(R.id.tv_no);
        yesText = (TextView) findViewById(R.id.tv_yes);
        // The shared layout's buttons are relabelled here, since the first notice screen keeps the
        // labels the layout gives them.
        noText.setText("不同意");
        yesText.setText("同意");
        noText.setOnClickListener(this);
        yesText.setOnClickListener(this);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置适应Html5的一些方法,按照这个规定显示

        webView.getSettings().setLoadWithOverviewMode(true);//设置可以被显示的屏幕控制

        // Uses its own page client, given this activity.
        webView.setWebViewClient(new Agreement2WebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings s = webView.getSettings();

        // 40 is larger than the 16 the first notice screen uses.
        s.setDefaultFontSize(40);  //设置默认字体大小

        s.setDisplayZoomControls(true);        //显示缩放按钮

        s.setUseWideViewPort(true);            //调整图片至适合webview的大小

        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存

        s.setDomStorageEnabled(true);          //开启localStorage

        s.setSavePassword(false);              //不保存密码

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // File access is turned off, so the page cannot load file: URLs from the device.
        webView.getSettings().setAllowFileAccess(false);

        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);//加载图片
        webView.getSettings().setBuiltInZoomControls(false);//设置webview缩放控件是否使用，设置为false则页面无法缩放
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21. On those versions, http content inside an
        // https page is blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Removes the three JavaScript interface names that some older Android WebView versions
        // add by default, so page script cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setHorizontalScrollBarEnabled(false);//禁止水平滚动条的显示
        webView.setVerticalScrollBarEnabled(false);//禁止竖直滚动条的显示

        // The content request starts in onCreate and sets its listener before execute.
        agreementRequest = new ReminderPresenter(this);
        agreementRequest.setListener(new Agreement2TipsCallback(this));
        agreementRequest.execute();
        showLoadingDialog();
    }

    @Override
    protected void onBarItemClick(int id) {
        // Unlike the first notice screen, no statistics call is made on accept.
        if (id == R.id.tv_yes) {
            submitAgreement("1");
        } else if (id == R.id.tv_no) {

            submitAgreement("0");
        } else
            super.onBarItemClick(id);
    }

    /**
     * Returns true when no user is logged in (a toast is shown and nothing is sent) and false once
     * sent; callers ignore the result.
     */
    private boolean submitAgreement(String tyep) {
        ConsentPresenter task = new ConsentPresenter(this);
        PayZeroReq req = task.getRequest();
        UserPat u = UserManager.getUser();
        if (u == null) {
            ToastUtil.showToast("请重新登录");
            return true;
        }
        req.loginUserId = u.id;
        // Type "2" marks this consent form; the first notice screen sends "1".
        req.type = "2";
        req.status = tyep;
        // The callback receives the status sent, "1" for agree or "0" for disagree.
        task.setListener(new Agreement2SubmitCallback(this, tyep));
        task.execute();
        showLoadingDialog();
        return false;
    }
}
