/*
 * Shows the revisit notice in a WebView and records the user's agree or disagree choice. On
 * creation it configures the WebView, starts a ReminderPresenter request whose result goes to
 * AgreementTipsCallback, and shows the loading dialog. Each tap on the yes or no view sends a new
 * ConsentPresenter request with type "1" and status "1" or "0", and the AgreementSubmitCallback is
 * told which status was sent.
 */
package mroom.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.StatisticsManager;
import app.tips.ReminderPresenter;
import app.tips.ConsentPresenter;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import modulebase.net.req.tips.PayZeroReq;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.view.popup.SystemUpgradePopup;
import room.R;

//复诊须知
public class AgreementTipsH5Activity extends ActionBarBaseActivity {
    SystemUpgradePopup dialog;
    WebView webView;

    @Override
    protected void onBarItemClick(int viewId) {
         // Only the accept button records a statistics button name, 3, before submitting.
         if (viewId == R.id.tv_yes) {
            StatisticsManager.getInstance().setButtonName(3);
            submitAgreement("1");
        } else if (viewId == R.id.tv_no) {
            submitAgreement("0");
        } else
            super.onBarItemClick(viewId);
    }

    private View noView, yesView;

    /**
     * Fetches the notice content once, in onCreate.
     */
    private ReminderPresenter agreementRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_tips_h5);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "复诊须知");
        webView = (WebView) findViewById(R.id.web_view);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);
        noView.setOnClickListener(this);
        yesView.setOnClickListener(this);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置适应Html5的一些方法,按照这个规定显示

        webView.getSettings().setLoadWithOverviewMode(true);//设置可以被显示的屏幕控制

        // The page client is given the activity, so page events can reach it.
        webView.setWebViewClient(new AgreementWebViewClient(this));



        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings s = webView.getSettings();

        s.setDefaultFontSize(16);  //设置默认字体大小

        s.setDisplayZoomControls(false);        //隐藏缩放按钮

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
        // setMixedContentMode exists only from API 21, hence the version check. On those versions,
        // http content inside an https page is blocked.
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

        // The listener is set before execute, so the result cannot arrive before a listener is
        // set.
        agreementRequest = new ReminderPresenter(this);
        agreementRequest.setListener(new AgreementTipsCallback(this));
        agreementRequest.execute();
        showLoadingDialog();

    }


    /**
     * Returns true when no user is logged in (a toast is shown and nothing is sent) and false once
     * the request is sent; the callers here ignore the result.
     */
    private boolean submitAgreement(String tyep) {
        // A new presenter is made on each call, not kept in a field.
        ConsentPresenter task = new ConsentPresenter(this);
        PayZeroReq req = task.getRequest();
        UserPat u = UserManager.getUser();
        if (u == null) {
            ToastUtil.showToast("请重新登录");
            return true;
        }
        req.loginUserId = u.id;
        // Type "1" marks this notice; AgreementTipsH5Activity2 sends "2" for its consent form
        // through the same request.
        req.type = "1";
        // The status is the choice: "1" for agree, "0" for disagree.
        req.status = tyep;
        task.setListener(new AgreementSubmitCallback(this, tyep));
        task.execute();
        showLoadingDialog();
        return false;
    }

}
