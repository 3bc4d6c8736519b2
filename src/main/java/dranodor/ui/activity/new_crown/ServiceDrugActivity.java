/*
 * Shows medication instructions in a WebView, loading the URL passed as extra "arg0". setupWebView
 * configures the view and wires the next button, which closes the screen. While the activity lives
 * it is registered on the default EventBus, and any MessageEvent closes it on the main thread. The
 * right bar button opens the evaluation screen for details and does nothing while details is null.
 */
package dranodor.ui.activity.new_crown;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.ui.PatientListActivity;
import consult.event.MessageEvent;

import app.util.IntentUtil;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.ui.activity.nurse.NurseServiceEvaluationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceDrugActivity extends PatientListActivity {
    private String url;
    private WebView webView;
    /**
     * Checked for null before each use.
     */
    private NurseServiceTypeRes.AllService.ServiceDetails details;
    private View bottomBar;


    private void setupWebView() {
        findViewById(ViewIds.tv_next).setOnClickListener(this);
        bottomBar = findViewById(ViewIds.rv_bottom);
        webView = findViewById(ViewIds.wb_service);
        WebSettings settings = webView.getSettings();
        // Single-column layout and overview mode fit the page to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new DrugWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(24);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // Uses a cached copy whenever one exists, even an expired one, and goes to the network
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        final WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check; it lets an HTTPS
        // page load HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 隐藏水平竖直滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Loads an intro page only when details has a non-empty H5 address; onCreate then loads
        // url in any case.
        if (details != null) {
            String iH5 = details.getH5Introduction();
            if (!TextUtils.isEmpty(iH5))
                webView.loadUrl(iH5);
        }

    }


    /**
     * Any MessageEvent closes the screen, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent event) {
        finish();
    }


    /**
     * The base handling runs first, then the next view closes the screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ViewIds.tv_next) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        url = getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        // Must come before loadUrl, because it assigns webView.
        setupWebView();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBarText(1, "用药说明");
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        if (details == null) {
            return;
        }
        // The id is turned into a string to serve as the extra.
        IntentUtil.startActivity(NurseServiceEvaluationActivity.class, details.getId() + "");
    }
}
