/*
 * Shows a service introduction or the service agreement in a WebView. onCreate reads arg0. When
 * arg0 is not "1", the service details come from the "bean" extra, the title becomes the service
 * name, and a right button opens the evaluations. When arg0 is "1", the agreement is requested
 * through ServiceProtocolRequester with ServiceTipCallback and the bottom bar is hidden. The next
 * button opens FillInBasicInfoActivity with the details. A MessageEvent finishes this screen.
 */
package dranodor.ui.activity.nurse;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ServiceProtocolRequester;
import app.doc.ui.PatientListActivity;
import consult.event.MessageEvent;
import app.util.IntentUtil;

import dranodor.net.res.nurse.NurseServiceTypeRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务详情
 */
public class ServiceDetailsActivity extends PatientListActivity {
    private NurseServiceTypeRes.AllService.ServiceDetails serviceDetails;
    WebView webView;
    ServiceProtocolRequester agreementHelper;
    private String serviceType;
    private View bottomBar;

    /**
     * 设置WebView
     */
    private void setupWebView() {
        // Must run after serviceDetails is read, because the intro URL is loaded at the end;
        // onCreate calls it after reading the extra.
        findViewById(ViewIds.tv_next).setOnClickListener(this);
        bottomBar = findViewById(ViewIds.rv_bottom);
        webView = (WebView) findViewById(ViewIds.wb_service);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ServiceDetailsWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(24);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        // Cached copies are used when present; otherwise the page is fetched from the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);// 自动加载图片:
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);//加载网络图片
        // setMixedContentMode only exists from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //滚动条样式修改
        webView.setHorizontalScrollBarEnabled(false);//滚动条水平
        webView.setVerticalScrollBarEnabled(false);//滚动条垂直

        // When arg0 is "1", serviceDetails stays null, so no URL is loaded here.
        if (serviceDetails != null) {
            String url = serviceDetails.getH5Introduction();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Finishes this screen when a MessageEvent arrives, such as the one PushUpdateCallback posts
     * after a successful push update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //MainThread:事件是在主线程中交付消息返回
    public void onBack(MessageEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ViewIds.tv_next) {
            // serviceDetails is passed as it is, and it is null when arg0 is "1".
            IntentUtil.startActivityWithBundle(FillInBasicInfoActivity.class, serviceDetails);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        serviceType = getStringExtra("arg0");
        if (!TextUtils.equals("1", serviceType)) {  // serviceType不等于1的时候才显示 查看评价按钮
            serviceDetails = (NurseServiceTypeRes.AllService.ServiceDetails) getIntent().getSerializableExtra("bean");
            setBarText(2, "查看评价");
        }
        if (serviceDetails != null) {
            String name = serviceDetails.getServiceName();
            if (!TextUtils.isEmpty(name)) {
                setBarText(1, name);
            }
        }
        setDarkBarStyle();
        showBackButton();
        setupWebView();
        // This registration is paired with the unregistration in onDestroy.
        EventBus.getDefault().register(this);
        if (TextUtils.equals("1", serviceType)) {
            setBarText(1, "护士上门服务协议");
            if (agreementHelper == null) {
                agreementHelper = new ServiceProtocolRequester(this);
            }
            agreementHelper.setListener(new ServiceTipCallback(this));
            agreementHelper.execute();
            showLoadingDialog();
            // The bottom bar is hidden only in agreement mode; every other arg0 value keeps it
            // visible.
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the evaluation screen with the service id converted to a string by prefixing "". The
     * right bar text "查看评价" is only set when arg0 is not "1", which is the case where
     * serviceDetails is read from the intent.
     */
    @Override
    protected void onRightClick() {
        // 查看评价
        IntentUtil.startActivity(NurseServiceEvaluationActivity.class, "" + serviceDetails.getId());
    }
}
