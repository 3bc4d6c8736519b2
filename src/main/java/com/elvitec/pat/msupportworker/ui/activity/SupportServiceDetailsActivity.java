/*
 * Shows the details of one support service and gathers the user's choices for an order. onCreate
 * takes a SaveOrderReq from the "bean" extra, starts a ServiceDetailTask for the chosen service
 * with ServiceDetailsLoadCallback as its listener, and registers on EventBus so an EmptyEventOne
 * closes the screen. Package-private fields such as selfCareId, skillIds, serviceDetailList and
 * the adapters are shared with the listener classes of this package, and a self-care selection
 * calls back into requestPrice. Tapping next copies the gathered ids into detailVo and passes the
 * order to ConfirmOrderActivity.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;
import module.support.worker.core.R;
import app.support.api.ServiceDetailTask;
import app.support.api.ServicePricePresenter;
import app.support.adapter.DemandAdapter;
import app.support.adapter.IllnessAdapter;
import app.support.adapter.SelfCheckAdapter;
import app.support.adapter.SkillAdapter;
import app.support.adapter.StarAdapter;
import app.event.EmptyEventOne;

import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportServiceDetailsActivity extends ActionBarBaseActivity {

    TextView tipView;
    TextView starTipView;
    TextView priceView;
    ImageView topImage;
    View requirementLayout, diseaseLayout, selfCareLayout;
    TextView requirementText, diseaseText, selfCareText;
    RecyclerView selfCareList, requirementList, diseaseList;
    TextView serviceTimeView, serviceTitleView;
    private TextView moreButton, nextButton;
    View evaluateLayout;
    TextView evaluateNameView;
    RatingBar gradeBar;
    TextView evaluateDateView, evaluateContentView;
    WebView webView;

    DemandAdapter diseaseAdapter;
    IllnessAdapter requirementAdapter;
    SkillAdapter skillAdapter;
    SelfCheckAdapter serviceAdapter;
    StarAdapter starAdapter;


    /**
     * The service picked on the previous screen, taken from the incoming order; its id keys both
     * the detail request and the price request.
     */
    private SupportServiceListRes.ServiceDetails selectedService;
    private ServiceDetailTask detailRequest;

    private ServicePricePresenter priceRequest;
    /**
     * Order under construction, received in the "bean" extra and forwarded to ConfirmOrderActivity
     * with detailVo attached.
     */
    private SaveOrderReq saveOrderReq;
    /**
     * Id of the chosen self-care item, written by ServiceSelectListener; it starts empty, goes out
     * with each price request and ends up in detailVo.mChoosedSelf.
     */
    String selfCareId = "";
    /**
     * onBarItemClick writes into this without a null check, so it has to be set before next is
     * tapped.
     */
    SupportServiceDetailsRes.DetailVo detailVo;
    private String selectedId = "";

    /**
     * Sent as the demand list of the price request and copied to detailVo.requirementList when
     * next is tapped.
     */
    ArrayList<String> requirementIds = new ArrayList<>();
    ArrayList<String> diseaseIds = new ArrayList<>();
    /**
     * Rebuilt by SkillCheckListener on every toggle, and copied to detailVo only for service type
     * "2".
     */
    ArrayList<String> skillIds = new ArrayList<>();
    /**
     * Self-care options, looked up by the self-care adapter's selected position.
     */
    ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> serviceDetailList = new ArrayList<>();
    ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> diseaseItems = new ArrayList<>();
    ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> requirementItems = new ArrayList<>();
    ArrayList<SupportServiceDetailsRes.EvaluateEntity> evaluations = new ArrayList<>();
    /**
     * Null until assigned; SkillCheckListener indexes this list by the tapped position.
     */
    ArrayList<SupportServiceDetailsRes.ServiceSkills> skillList;
    /**
     * Null until assigned; onBarItemClick checks it for null and empty before asking for a star
     * level.
     */
    ArrayList<SupportServiceDetailsRes.ServiceStarEntityDetail> starList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_service_details);
        setDarkBarStyle();
        showBackButton();
        // The launching screen has to put a SaveOrderReq under "bean", because without it the next
        // line throws a NullPointerException.
        saveOrderReq = (SaveOrderReq) getIntent().getSerializableExtra("bean");
        selectedService = saveOrderReq.serviceDetails;
        setBarText(1, selectedService.serviceName + "服务详情");
        initViews();
        // Paired with unregister in onDestroy; the subscription lets another screen close this one
        // by posting EmptyEventOne.
        EventBus.getDefault().register(this);
        if (detailRequest == null) {
            detailRequest = new ServiceDetailTask(this);
        }
        // The detail id is set on the task's request object before execute, so the request asks
        // for the selected service.
        detailRequest.getRequest().setDetailId(selectedService.id);
        detailRequest.setListener(new ServiceDetailsLoadCallback(this));
        showLoadingDialog();
        detailRequest.execute();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onBack (EmptyEventOne emptyEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onBarItemClick(int id) {
           // Next copies the current self-care, disease and requirement choices into detailVo
           // before handing the order on.
           if (id == R.id.tv_next) {
            detailVo.mChoosedSelf = selfCareId;
            detailVo.diseaseList = diseaseIds;
            detailVo.requirementList = requirementIds;
            // While orderPriceStr is still empty, both price fields fall back to the base
            // servicePrice, the string field by concatenation.
            if (TextUtils.isEmpty(detailVo.orderPriceStr)) {
                detailVo.orderPriceStr = "" + detailVo.servicePrice;
                detailVo.orderPrice = detailVo.servicePrice;
            }
            // Only service type "2" carries a star level and skills.
            if (TextUtils.equals("2", detailVo.serviceTypeValue)) {
                if (starList != null && starList.size() > 0) {
                    int pos = starAdapter.getSelectedPosition();
                    // Position -1 means no level was picked, so a toast asks for one and the
                    // method returns before anything is forwarded.
                    if (pos == -1) {
                        ToastUtil.showToast("请选择月嫂级别");
                        return;
                    } else {
                        // The star id is stored both in detailVo and in the order's
                        // maternityLevelId.
                        detailVo.serviceStar = starList.get(pos).id;
                        saveOrderReq.maternityLevelId = detailVo.serviceStar;
                    }
                }
                // Skill ids are sent even when the list is empty or no star levels were offered.
                detailVo.skillList = skillIds;
            }
            saveOrderReq.detailVo = detailVo;
            IntentUtil.startActivityWithBundle(ConfirmOrderActivity.class, saveOrderReq);
        } else if (id == R.id.tv_more) {
            IntentUtil.startActivityWithBundle(SupportAllEvaluationActivity.class, evaluations);
        } else {
            // Any other id is left to the base class.
            super.onBarItemClick(id);
        }
    }

    private void initViews() {
        tipView = (TextView) findViewById(R.id.tv_tip);
        starTipView = (TextView) findViewById(R.id.tv_tips_star);
        priceView = (TextView) findViewById(R.id.tv_price);
        nextButton = (TextView) findViewById(R.id.tv_next);
        // The activity itself takes the click, and tv_next is one of the ids that onBarItemClick
        // handles.
        nextButton.setOnClickListener(this);
        topImage = (ImageView) findViewById(R.id.iv_top);
        requirementLayout = findViewById(R.id.ll_requirement);
        diseaseLayout = findViewById(R.id.ll_disease);
        selfCareLayout = findViewById(R.id.ll_self_care);
        requirementText = (TextView) findViewById(R.id.tv_requirement);
        diseaseText = (TextView) findViewById(R.id.tv_disease);
        selfCareText = (TextView) findViewById(R.id.tv_self_care);
        serviceTimeView = (TextView) findViewById(R.id.tv_service_time);
        serviceTitleView = (TextView) findViewById(R.id.tv_service_title);
        moreButton = (TextView) findViewById(R.id.tv_more);
        evaluateLayout = findViewById(R.id.ll_evaluate);
        evaluateNameView = (TextView) findViewById(R.id.tv_name);
        gradeBar = (RatingBar) findViewById(R.id.grade_rb);
        evaluateDateView = (TextView) findViewById(R.id.tv_date);
        evaluateContentView = (TextView) findViewById(R.id.tv_content);
        moreButton.setOnClickListener(this);

        selfCareList = (RecyclerView) findViewById(R.id.rc_self_care);
        requirementList = (RecyclerView) findViewById(R.id.rc_requirement);
        diseaseList = (RecyclerView) findViewById(R.id.rc_disease);
        // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView at a time; all three lay items out in three vertical columns.
        StaggeredGridLayoutManager lsm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager lsm2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager lsm3 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        diseaseList.setLayoutManager(lsm);
        requirementList.setLayoutManager(lsm2);
        selfCareList.setLayoutManager(lsm3);

        // Sizes the banner so its height follows its width at the image's aspect ratio; the
        // listener fires on each global layout pass.
        topImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Drawable drawable = topImage.getDrawable();
                // Before an image is set there is nothing to scale, and the listener stays
                // registered to try again on the next layout.
                if (drawable == null) {
                    return;
                }

                //Get image original width and height
                int originalImageWidth = drawable.getIntrinsicWidth();
                int originalImageHeight = drawable.getIntrinsicHeight();

                // Multiplying before dividing keeps integer precision. For example, a view 1080
                // wide showing a 750 by 500 image gives 1080 * 500 / 750 = 720.
                int scaledHeight = topImage.getWidth() * originalImageHeight / originalImageWidth;
                ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
                // Set only when it changes: setLayoutParams lays the view out again, which calls
                // this listener again, so setting it every time never lets the layout settle.
                if (layoutParams.height != scaledHeight) {
                    layoutParams.height = scaledHeight;
                    topImage.setLayoutParams(layoutParams);
                }

            }
        });



        webView = findViewById(R.id.web_view);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Loads each clicked link in this same WebView and returns true, so navigation stays on
        // this screen rather than opening another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        //text字体大小
        settings.setDefaultFontSize(16);
        settings.setDisplayZoomControls(false);
        //是否扩大比例展示
        settings.setUseWideViewPort(true);
        //缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持DOM storage API
        settings.setDomStorageEnabled(true);
        //是否保存密码
        settings.setSavePassword(false);
        //设置是否允许JavaScript弹出窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止访问文件
        webView.getSettings().setAllowFileAccess(false);
        //是否建立缓存
        webView.getSettings().setAppCacheEnabled(true);
        //是否保存表单数据
        webView.getSettings().setSaveFormData(false);
        //设置是否自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //是否支持内置缩放
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some http content load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Removes interfaces that some older system WebViews register by default, so page script
        // cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");


    }

    /**
     * Requests the price of this service for the current self-care id and requirement ids;
     * ServiceSelectListener calls it after each self-care selection. The presenter is created once
     * and its request object is refilled on each call, so every field the server needs must be set
     * here again. The result goes to ServicePriceCallback.
     */
    public void requestPrice () {
        if (priceRequest == null) {
            priceRequest = new ServicePricePresenter(this);
        }
        ServicePriceReq req = priceRequest.getRequest();
        req.setDetailId(selectedService.id);
        req.setSelfCareId(selfCareId);
        req.setDemandList(requirementIds);
        priceRequest.setListener(new ServicePriceCallback(this));
        priceRequest.execute();
        showLoadingDialog();
    }

}
