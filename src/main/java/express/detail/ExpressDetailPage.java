/*
 * Shows one parcel's courier details and its route, either as a native list or as a courier web
 * page. initView binds the views and creates the records task and the route adapter over the
 * shared routeItems list. onRefresh runs that task, and showDetails fills the header, picks either
 * the web view or the list, and wires the copy button. The web view's clients read the page's
 * details field, so showDetails must store a record before it loads the record's route page.
 * onEvent only switches the loading state for the task's events.
 */
package express.detail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.express.ExpressDetailsRes;

import app.ui.base2.BasePage;
import app.image.ImageLoader2;
import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.express.ExpressRecordsTask;
import app.express.adapter.ExpressRecordsAdapter;

/**
 * 快递详情
 */
public class ExpressDetailPage extends BasePage {

    private RecyclerView routeRecycler;
    private WebView webView;
    private RelativeLayout infoLayout;
    private TextView sfNumberView, nameView, patientView, addressView, copyView;
    private ImageView logoView;
    private ExpressRecordsTask presenter;
    private ExpressRecordsAdapter routeAdapter;
    private IllPatRes patient;
    public String routeSn;
    public int pageIndex = 1;
    public boolean loaded = false;
    /**
     * Backing list handed to routeAdapter in initView; showDetails clears and refills it in place,
     * so the adapter keeps seeing the same object.
     */
    ArrayList<ExpressDetailsRes.ExpressDetailsObj> routeItems = new ArrayList<>();
    /**
     * Last non-null record passed to showDetails; ExpressWebChromeClient reads its route URL to
     * decide which origins get web permissions.
     */
    ExpressDetailsRes details;
    /**
     * Built when the field is initialised, with this page as owner, and attached to the web view
     * on every setupWebView call.
     */
    private WebChromeClient webChromeClient = new ExpressWebChromeClient(this);

    public ExpressDetailPage(Context context, IllPatRes recipeRes, String routeSn) {
        super(context, true);
        this.patient = recipeRes;
        this.routeSn = routeSn;
    }

    /**
     * 配置WebView
     */
    private void setupWebView() {
        // Runs from showDetails on each call, so the same settings are applied again whenever new
        // details arrive; it needs webView, which initView assigns.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ExpressWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(36);
        settings.setDisplayZoomControls(false);             //不显示缩放控件
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);   //优先使用缓存
        settings.setSupportMultipleWindows(true);     //多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许JavaScript打开窗口
        settings.setDomStorageEnabled(true);   //开启DomStorage缓存
        settings.setSavePassword(true);//缓存密码
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // 移除系统默认注入的JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    public void onEvent(int event, Object obj, String status, String page) {
        // Event 1223 only ends the loading state, and every other event code is treated as a
        // failed load. The base handler runs afterwards in both cases.
        switch (event) {
            case 1223:
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onEvent(event, obj, status, page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_express_details_new);
        routeRecycler = (RecyclerView) findView(IdRes.rc_data);
        routeRecycler.setLayoutManager(new LinearLayoutManager(context));
        webView = (WebView) findView(IdRes.wb_service);
        sfNumberView = (TextView) findView(IdRes.tv_sf);
        nameView = (TextView) findView(IdRes.tv_name);
        infoLayout = (RelativeLayout) findView(IdRes.rl_ss);
        patientView = (TextView) findView(IdRes.tv_pat);
        addressView = (TextView) findView(IdRes.tv_address);
        logoView = (ImageView) findView(IdRes.iv_sf);
        copyView = (TextView) findView(IdRes.tv_copy);
        // The task is created here with this page, so onRefresh relies on initView having run
        // first.
        presenter = new ExpressRecordsTask(this);
        routeAdapter = new ExpressRecordsAdapter(routeItems, context.getResources(), context);
        routeRecycler.setAdapter(routeAdapter);
        routeAdapter.setListener(new RouteItemClickListener(this));
        // Loading is hidden right after setup; showDetails hides it again once data has been
        // shown.
        hideLoading();
    }

    /**
     * 呈现信息
     */
    public void showDetails(ExpressDetailsRes details) {
        setupWebView();
        // A null record leaves the header and lists as they were, but loading is still hidden
        // below.
        if (details != null) {
            infoLayout.setVisibility(View.VISIBLE);
            // Stored before loadUrl further down, so that permission requests from the route page
            // can be matched against this record's URL.
            this.details = details;
            addressView.setText(details.completeAddress);
            nameView.setText(details.sfExpressTypeName);
            sfNumberView.setText("快递单号：" + details.sfSn);
            patientView.setText(details.patName + "  " + details.patMobile);
            ImageLoader2.loadImage(context, details.sfExpressLogoUrl,
                    DrawableRes.default_image, logoView);
            // An empty route URL shows the native route list. Otherwise the web view shows the
            // courier page and the list is hidden, though the list is still refilled below.
            if (TextUtils.isEmpty(details.sfRouteH5Url)) {
                webView.setVisibility(View.GONE);
                routeRecycler.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                routeRecycler.setVisibility(View.GONE);
                webView.loadUrl(details.sfRouteH5Url);
            }
            ArrayList<ExpressDetailsRes.ExpressDetailsObj> routes = details.routeList;
            // A null route list keeps the items from the previous call; a non-null one, even an
            // empty one, replaces them.
            if (routes != null) {
                routeItems.clear();
                routeItems.addAll(routes);
                routeAdapter.notifyDataSetChanged();
            }
            // A new listener bound to this record replaces the old one, so copying always uses the
            // record shown last.
            copyView.setOnClickListener(new CopyExpressNoListener(this, details));
        }
        hideLoading();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }
}
