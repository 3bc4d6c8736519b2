/*
 * Runs a drug detail screen. onCreate binds the views, sets up the embedded WebView, and starts
 * three requests: drug details, cart count and an ExpressAddrsTask. Each request object hands its
 * result to a callback object that holds this activity. Clicks on tabs, links, popups and purchase
 * buttons all go to onClick, which scrolls the page, opens another screen or shows a popup built
 * from the loaded details. The purchase popup reports back through onCallback, which sends an
 * add-to-cart or buy-now request. EventBus events update the address line or reload the details
 * and cart count.
 */
package com.example.mdrugs.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.res2.AppColorRes;
import com.lorleren.pat.R;
import app.res2.DimenIds;
import app.res2.DrawableIds;
import app.res2.DrawableIds2;
import app.drugs.model.DrugPlaceholder;
import app.drugs.model.DrugSpecItem;
import app.drug.order.net.AddToCartTask;
import app.drug.order.net.BuyNowTask;
import app.drug.order.net.DrugDetailsPresenter;
import app.drug.order.net.DrugGetAllAmountPresenter;
import app.drug.order.net.ExpressAddrsTask;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import com.example.mdrugs.net.req.DrugAddToCenterReq;
import com.example.mdrugs.net.req.DrugBuyNowReq;
import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugDetailsRes;
import com.example.mdrugs.net.res.ExpressAddrsRes;
import com.example.mdrugs.ui.view.DrugAddPopup;
import com.example.mdrugs.ui.view.DrugCarriagePopup;
import com.example.mdrugs.ui.view.DrugInstructionPopup;
import com.example.mdrugs.ui.view.DrugSafePopup;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.DrugAddressEvent;
import modulebase.ui.activity.MBaseWebFlyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药品详情页面
 */
public class DrugDetailsActivity extends ActionBarBaseActivity {
    ViewPager viewPager; // 图片左右滑动的viewpager
    private LinearLayout dotLayout; // 指示点容器
    private NestedScrollView scrollView; // 整体可以上下滚动的ScrollView
    View judgementLayout;
    TextView judgementText;
    RecyclerView judgementList;
    private View checkJudgementView; // 查看全部评价的按钮
    TextView keepAmountText;
    private View titleLayout;
    View titleLayout2;
    private View shoppingCenterLayout; // 点击跳转到购物车的入口布局
    private TextView centerAmountText; // 购物车数量
    private View addView;
    private View buyImmediatelyView;
    TextView priceText;
    TextView originPriceText;
    TextView saleAmountText;
    private View instructionView;
    TextView titleText2;
    TextView descriptionText;
    TextView zcText;
    private TextView checkZcText;
    private View addressLayout;// 点击跳转修改地址的布局
    private TextView addressText; // 地址内容
    private View carriageLayout;  // 运费布局
    TextView carriageText;  // 运费
    private View safetyLayout;
    TagFlowLayout flowLayout;
    private View questionLayout;
    TextView questionCountText;
    RecyclerView questionList;
    WebView webView;
    private View searchView;
    private View searchView2;
    private View shareView;
    private View shareView2;
    private View judgeTabLayout;
    private TextView judgeTabText;
    private View judgeTabIndicator;
    private View detailTabLayout;
    private View goodsTabLayout;
    private TextView detailTabText;
    private View detailTabIndicator;
    private TextView goodsTabText;
    private View goodsTabIndicator;
    private View backView;
    private View backView2;
    View webContainerView;

    /**
     * Source list for the gallery. initImageGallery adds one dot and one ImageView for each URL,
     * in order, so index i here, in imageViews and among dotLayout's children refers to the same
     * image.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Page views served by ImagePagerAdapter. Each one is detached from its inflated parent before
     * it is stored, so a container can add it.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private ExpressAddrsTask questionLoader;
    private DrugDetailsPresenter detailsLoader; // 药品详情的请求
    private String drugId;
    ImagePicker activityHelper;

    /**
     * Most recently loaded drug details, null until something assigns it. Several onClick branches
     * check for null before using it, but the add-to-cart branch passes it to the popup as it is.
     */
    DrugDetailsRes.DetailsRes details;
    /**
     * One instance serves both purchase flows. onClick sets mode 1 (add to cart) or 2 (buy now)
     * every time it opens the dialog, so the mode is never left over from the previous use.
     */
    private DrugAddPopup purchaseDialog;
    private AddToCartTask addToCartLoader; // 添加到购物车请求
    BuyNowTask buyNowLoader; // 立即购买请求
    private DrugSafePopup safetyPopup; // 安全保障等对话框
    private DrugInstructionPopup instructionPopup; // 说明书对话框
    private DrugCarriagePopup carriagePopup;     // 运费明细
    private DrugGetAllAmountPresenter cartCountLoader; // 获取购物车数量请求


    /**
     * Creates the loader once and reuses it. The user id and listener are set again on every call,
     * so a later call always sends the current user. This assumes UserManager.getUser() returns a
     * user; a null user would throw here.
     */
    private void loadCartCount() {
        if (cartCountLoader == null) {
            cartCountLoader = new DrugGetAllAmountPresenter(this);
        }
        cartCountLoader.getRequest().setLoginUserId(UserManager.getUser().id);
        cartCountLoader.setListener(new DrugAmountCallback(this));
        cartCountLoader.execute();
    }

    /**
     * Same lazy-loader pattern as loadCartCount, with drugId added to the request. Call it only
     * after drugId is set, or the request carries null. showLoading runs after execute.
     */
    private void loadDrugDetails() {
        if (detailsLoader == null) {
            detailsLoader = new DrugDetailsPresenter(this);
        }
        DrugDetailsReq req = detailsLoader.getRequest();
        req.setDrugId(drugId);
        req.setLoginUserId(UserManager.getUser().id);
        detailsLoader.setListener(new DrugDetailsLoadCallback(this));
        detailsLoader.execute();
        showLoading();
    }

    /**
     * Must run after setContentView, because every lookup reads the activity_drug_details layout.
     * An id missing from that layout leaves a null field, and the listener calls below would then
     * throw.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dotLayout = (LinearLayout) findViewById(R.id.ll_dot);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        judgementLayout = findViewById(R.id.rl_judgement);
        judgementText = (TextView) findViewById(R.id.tv_judgement);
        judgementList = (RecyclerView) findViewById(R.id.rc_judgement);
        checkJudgementView = findViewById(R.id.tv_check_judgement);
        keepAmountText = (TextView) findViewById(R.id.tv_keep_amount);
        titleLayout = findViewById(R.id.rl_title);
        titleLayout2 = findViewById(R.id.rl_title2);
        shoppingCenterLayout = findViewById(R.id.rl_shopping_center);
        centerAmountText = (TextView) findViewById(R.id.tv_center_amount);
        addView = findViewById(R.id.tv_add);
        buyImmediatelyView = findViewById(R.id.tv_buy_immediately);
        priceText = (TextView) findViewById(R.id.tv_price);
        originPriceText = (TextView) findViewById(R.id.tv_origin_price);
        saleAmountText = (TextView) findViewById(R.id.tv_sale_amount);
        instructionView = findViewById(R.id.tv_instruction);
        titleText2 = (TextView) findViewById(R.id.tv_title);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        zcText = (TextView) findViewById(R.id.tv_zc);
        checkZcText = (TextView) findViewById(R.id.tv_check_zc);
        addressLayout = findViewById(R.id.rl_address);
        addressText = (TextView) findViewById(R.id.tv_address);
        carriageLayout = findViewById(R.id.rl_carriage);
        carriageText = (TextView) findViewById(R.id.tv_carriage);
        safetyLayout = findViewById(R.id.rl_safety);
        flowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        questionLayout = findViewById(R.id.rl_question);
        questionCountText = (TextView) findViewById(R.id.tv_question_number);
        questionList = (RecyclerView) findViewById(R.id.rc_question);
        webView = (WebView) findViewById(R.id.web_view);
        searchView = findViewById(R.id.iv_search);
        searchView2 = findViewById(R.id.iv_search2);
        shareView = findViewById(R.id.iv_share);
        shareView2 = findViewById(R.id.iv_share2);
        judgeTabLayout = findViewById(R.id.rl_judge2);
        detailTabLayout = findViewById(R.id.rl_detail2);
        goodsTabLayout = findViewById(R.id.rl_goods2);
        judgeTabText = (TextView) findViewById(R.id.tv_judge2);
        goodsTabText = (TextView) findViewById(R.id.tv_goods2);
        detailTabText = (TextView) findViewById(R.id.tv_detail2);
        judgeTabIndicator = findViewById(R.id.view_judge2);
        detailTabIndicator = findViewById(R.id.view_detail2);
        goodsTabIndicator = findViewById(R.id.view_goods2);
        backView = findViewById(R.id.iv_left);
        backView2 = findViewById(R.id.iv_left2);
        webContainerView = findViewById(R.id.view_web);

        // Every one of these views sends its click to this activity's onClick, which dispatches on
        // the view id. A new clickable view needs both a listener here and a branch there.
        instructionView.setOnClickListener(this);
        judgementLayout.setOnClickListener(this);
        checkJudgementView.setOnClickListener(this);
        shoppingCenterLayout.setOnClickListener(this);
        addView.setOnClickListener(this);
        buyImmediatelyView.setOnClickListener(this);
        checkZcText.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        carriageLayout.setOnClickListener(this);
        safetyLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        searchView2.setOnClickListener(this);
        shareView.setOnClickListener(this);
        shareView2.setOnClickListener(this);
        judgeTabLayout.setOnClickListener(this);
        detailTabLayout.setOnClickListener(this);
        goodsTabLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        backView2.setOnClickListener(this);
        zcText.setOnLongClickListener(new ApprovalNumberCopyListener(this));
        flowLayout.setOnTagClickListener(new ServiceTagClickListener(this));

        // 单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 以概览模式加载页面
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new DrugDetailWebViewClient(this));
        // 设置js可用
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        // 默认字号
        webSettings.setDefaultFontSize(24);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        // 设置内置缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置密码不可以保存
        webSettings.setSavePassword(false);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);

        // 设置自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so the call is guarded. Older versions keep
        // the WebView's default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Each RecyclerView gets its own LayoutManager instance, because one LayoutManager cannot
        // be attached to two RecyclerViews.
        judgementList.setLayoutManager(new DrugDetailsNoScrollLayoutManager(this, this));
        questionList.setLayoutManager(new DrugDetailsNoScrollListLayoutManager(this, this));

        // This listener is NestedScrollView's own interface from androidx, so it works on every
        // API level, unlike View's scroll listener, which needs API 23.
        scrollView.setOnScrollChangeListener(new DrugDetailsScrollListener(this));
    }

    /**
     * Shows cartCount only when it is positive. For example, 3 shows "3", while 0 or a negative
     * value hides the badge with GONE so it takes no layout space. This only redraws the badge;
     * loadCartCount fetches the count.
     */
    final void updateCartBadge() {
        if (cartCount > 0) {
            centerAmountText.setVisibility(View.VISIBLE);
            centerAmountText.setText(cartCount + "");
        } else {
            centerAmountText.setVisibility(View.GONE);
        }
    }

    /**
     * Target offsets computed when the evaluation and detail tabs are clicked. They are
     * package-private, so classes in the same package can read them.
     */
    int judgeScrollY;
    int webScrollY;
    /**
     * Total shown by updateCartBadge. It starts at 0, which keeps the badge hidden until a count
     * is set.
     */
    int cartCount;

    /**
     * showDetailTab, showGoodsTab and showJudgeTab follow one pattern. The chosen tab's text turns
     * green_1a and its indicator becomes visible, while the other two turn black33 and GONE, so
     * exactly one tab looks selected after any call.
     */
    final void showDetailTab() {
        goodsTabText.setTextColor(getResources().getColor(AppColorRes.black33));
        judgeTabText.setTextColor(getResources().getColor(AppColorRes.black33));
        detailTabText.setTextColor(getResources().getColor(AppColorRes.green_1a));

        judgeTabIndicator.setVisibility(View.GONE);
        detailTabIndicator.setVisibility(View.VISIBLE);
        goodsTabIndicator.setVisibility(View.GONE);
    }

    final void showGoodsTab() {
        goodsTabText.setTextColor(getResources().getColor(AppColorRes.green_1a));
        judgeTabText.setTextColor(getResources().getColor(AppColorRes.black33));
        detailTabText.setTextColor(getResources().getColor(AppColorRes.black33));

        judgeTabIndicator.setVisibility(View.GONE);
        detailTabIndicator.setVisibility(View.GONE);
        goodsTabIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the indicator dots and the page ImageViews from imageUrls. It appends to dotLayout
     * and imageViews, so the lists must be filled before it runs. Only the first image loads now;
     * PageChangeListener loads the others when their page is selected.
     */
    final void initImageGallery() {
        for (int i = 0; i < imageUrls.size(); i++) {
            int leftPadding = AppHelper.getDimensionPx(DimenIds.padding_5);
            ImageView view = new ImageView(this);
            view.setImageResource(DrawableIds.drug_guide_page_point_normal);
            // Each dot is a square whose side equals padding_5 in pixels. Every dot after the
            // first also gets a left margin of the same size. With three URLs and padding_5 = 15
            // px, that gives three 15 px dots, the second and third each with a 15 px gap on the
            // left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(leftPadding, leftPadding);
            if (i == 0) {
                view.setImageResource(DrawableIds.drug_guide_page_point_selected);  // 默认选中第一个
            } else {
                params.leftMargin = leftPadding;
            }
            view.setLayoutParams(params);
            dotLayout.addView(view);
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            //获取ImageView
            View view = View.inflate(this, R.layout.item_image_viewpager, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.im_pic);
            // An inflated child keeps its layout parent, and a view that already has a parent
            // cannot be added to another one. Clearing the parent lets the ViewPager container add
            // this ImageView later.
            ViewGroup parent = (ViewGroup) imageView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            if (i == 0) { // 默认加载第一个
                ImageLoader2.loadImage(this, imageUrls.get(0), DrawableIds2.ic_launcher, imageView);
            }
            imageView.setOnClickListener(new DrugDetailsClickListener(this));
            imageViews.add(imageView);//添加进数组.
        }
    }

    final void showJudgeTab() {
        goodsTabText.setTextColor(getResources().getColor(AppColorRes.black33));
        judgeTabText.setTextColor(getResources().getColor(AppColorRes.green_1a));
        detailTabText.setTextColor(getResources().getColor(AppColorRes.black33));

        judgeTabIndicator.setVisibility(View.VISIBLE);
        detailTabIndicator.setVisibility(View.GONE);
        goodsTabIndicator.setVisibility(View.GONE);
    }

    /**
     * The popup is built once, from the service descriptions available at that moment. Later calls
     * reuse it with that first data. If details are still null on the first try, nothing is shown,
     * and the next click tries again.
     */
    final void showSafetyPopup() {
        if (safetyPopup == null) {
            if (details == null) {
                return;
            }
            safetyPopup = new DrugSafePopup(currentActivity);
            safetyPopup.setCallback(this);
            safetyPopup.setData(details.getServiceDescList());
        }
        safetyPopup.show(titleLayout2, Gravity.BOTTOM);
    }

    /**
     * Runs on the main thread, so it can update the view. The area name and the address are joined
     * with no separator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugAddressEvent event) {
        addressText.setText(event.getAreaName() + event.getAddress());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left || id == R.id.iv_left2) {
            finish();
        } else if (id == R.id.rl_goods2) {
            // The goods tab always scrolls to the fixed offset 33, whatever the layout.
            scrollView.scrollTo(0, 33);
            showGoodsTab();
        } else if (id == R.id.rl_judge2) {
            // Stops padding_50 above the evaluation section's top. For example, with the section
            // top at 1200 px and padding_50 at 150 px, the page scrolls to 1050. The detail tab
            // does the same with padding_40 and the web container.
            judgeScrollY = judgementLayout.getTop() - AppHelper.getDimensionPx(DimenIds.padding_50);
            scrollView.scrollTo(0, judgeScrollY);
            showJudgeTab();
        } else if (id == R.id.rl_detail2) {
            webScrollY = webContainerView.getTop() - AppHelper.getDimensionPx(DimenIds.padding_40);
            Log.e("mWebTop1 ", webScrollY + "");
            scrollView.scrollTo(0, webScrollY);
            showDetailTab();
        } else if (id == R.id.tv_check_zc) {
            // Opens the approval document only when details are loaded and carry a non-empty
            // address. Otherwise it shows a toast and stays on this screen.
            if (details == null || TextUtils.isEmpty(details.getApprovalNumberAddress())) {
                ToastUtil.showToast("无批准文号");
                return;
            }
            ConsultTabParam tab = new ConsultTabParam();
            tab.type = 1;
            tab.title = "批准文号";
            tab.url = details.getApprovalNumberAddress();
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, tab);
        } else if (id == R.id.rl_address) {
            // The address screen is looked up by name through UserManager and gets the argument
            // "1". The address line here changes when a DrugAddressEvent arrives.
            IntentUtil.startActivity(UserManager.getActivityClass("AddrActivity"), "1");
        } else if (id == R.id.rl_carriage) {
            // Same build-once rule as showSafetyPopup. The popup needs both details and a freight
            // detail on first use, and it keeps the first freight tooltip it was given.
            if (carriagePopup == null) {
                if (details == null || details.getFreightDetail() == null) {
                    return;
                }
                carriagePopup = new DrugCarriagePopup(currentActivity);
                carriagePopup.setCallback(this);
                carriagePopup.setData(details.getFreightDetail().getTooltip());
            }
            carriagePopup.show(titleLayout2, Gravity.BOTTOM);
        } else if (id == R.id.rl_safety) {
            showSafetyPopup();
        } else if (id == R.id.rl_judgement || id == R.id.tv_check_judgement) {
            IntentUtil.startActivity(DrugAllEvaluationActivity.class, drugId + "");
        } else if (id == R.id.rl_question) {
            // 不做处理
        } else if (id == R.id.tv_add) {
            if (purchaseDialog == null) {
                purchaseDialog = new DrugAddPopup(this);
                purchaseDialog.setCallback(this);
            }
            // Mode 1 is passed even when details are null. This branch does no stock check, unlike
            // the buy-now branch below.
            purchaseDialog.setData(details, 1);
            purchaseDialog.show(Gravity.BOTTOM);
        } else if (id == R.id.tv_buy_immediately) {
            // Buying is blocked only when the drug is known and its stock is exactly 0. With null
            // details or a null drug, the dialog still opens.
            if (details != null) {
                DrugDetailsRes.DetailsRes.DrugDetails drugDetails = details.getDrug();
                if (drugDetails != null && drugDetails.getStockNumber() == 0) {
                    ToastUtil.showToast("库存不足");
                    return;
                }
            }
            if (purchaseDialog == null) {
                purchaseDialog = new DrugAddPopup(this);
                purchaseDialog.setCallback(this);
            }
            purchaseDialog.setData(details, 2);
            purchaseDialog.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_shopping_center) {
            IntentUtil.startActivity(ShoppingCenterActivity.class);
        } else if (id == R.id.iv_search2 || id == R.id.iv_search) {
            finish();
        } else if (id == R.id.iv_share || id == R.id.iv_share2) {
            finish();
        } else if (id == R.id.tv_instruction) {
            // Built once, from the drug's HTML5 detail. This assumes that once details exist,
            // getDrug() returns non-null.
            if (instructionPopup == null) {
                if (details == null) {
                    return;
                }
                instructionPopup = new DrugInstructionPopup(currentActivity);
                instructionPopup.setCallback(this);
                instructionPopup.setData(details.getDrug().getDetailHtml5());
            }
            instructionPopup.show(Gravity.BOTTOM);
        } else {
            super.onClick(v);
        }
    }

    /**
     * The order matters. The layout must be set before bindViews, and drugId must be read before
     * loadDrugDetails uses it. EventBus registers last, so events posted before the end of
     * onCreate are not delivered here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_details);
        setDarkBarStyle();
        drugId = getStringExtra("arg0");
        bindViews();
        activityHelper = new ImagePicker(this);
        loadDrugDetails();
        loadCartCount();
        questionLoader = new ExpressAddrsTask(this);
        questionLoader.loadAddresses();
        // onDestroy unregisters to match. EventBus rejects a second registration of the same
        // subscriber, and this activity has two @Subscribe methods for it to find.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-reads the arg0 extra when the activity comes back. If the check reports a change, it
     * stores the new id and reloads the details; the cart count is not reloaded here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String drugId = getStringExtra("arg0");
        if (drugId != this.drugId) {
            this.drugId = drugId;
            loadDrugDetails();
        }
    }

    /**
     * Every page selection loads that page's image again and moves the highlight. The position
     * must be valid for both imageUrls and imageViews, which initImageGallery keeps the same
     * length.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // 加载当前页的图片
            ImageLoader2.loadImage(DrugDetailsActivity.this, imageUrls.get(position), DrawableIds2.ic_launcher,
                    imageViews.get(position));
            highlightDot(position);
            Log.e("position ", position + "");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    // 点亮指定下标位置的点
    private void highlightDot(int which) {
        // Casts every child to ImageView, so dotLayout must hold only the dots added by
        // initImageGallery. An index outside 0 to count-1 leaves every dot normal.
        int counts = dotLayout.getChildCount();
        for (int i = 0; i < counts; i++) {
            ImageView imageView = (ImageView) dotLayout.getChildAt(i);
            if (i == which) {
                imageView.setImageResource(DrawableIds.drug_guide_page_point_selected);// 更换为选中的drawable
            } else {
                imageView.setImageResource(DrawableIds.drug_guide_page_point_normal);// 更换为初始drawable
            }
        }
    }

    /**
     * Reloads both the details and the cart badge, so changes made on another screen show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder placeholder) { // 刷新购物车数量
        loadDrugDetails();
        loadCartCount();
    }

    /**
     * The stored ImageViews serve as both the page view and the key object, so isViewFromObject
     * can compare identity. The page count follows imageViews, not imageUrls.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view clears its parent, so instantiateItem can add the same instance
            // again when the page returns.
            container.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }

    /**
     * Amount and operType "1" go with every request. The spec id is set only when a spec is given,
     * so with no spec the request keeps whatever medicinalSpecId it already held.
     */
    private void addToCart(int number, DrugDetailsRes.DetailsRes.SpecDetails specDetails) {
        if (addToCartLoader == null) {
            addToCartLoader = new AddToCartTask(this);
        }
        DrugAddToCenterReq req = addToCartLoader.getRequest();

        req.setAmout(number);
        req.setOperType("1");
        req.setLoginUserId(UserManager.getUser().id);
        req.setDrugId(drugId);
        if (specDetails != null) {
            req.medicinalSpecId = specDetails.id;
        }
        addToCartLoader.setListener(new AddToCartCallback2(this));
        addToCartLoader.execute();
        showLoading();
    }

    /**
     * Same shape as addToCart but with no operType. Because the request object is reused, a call
     * without a spec leaves the previous spec id in place.
     */
    private void buyNow(int number, DrugDetailsRes.DetailsRes.SpecDetails specDetails) {
        if (buyNowLoader == null) {
            buyNowLoader = new BuyNowTask(this);
        }
        DrugBuyNowReq req = buyNowLoader.getRequest();
        req.setAmout(number);
        req.setLoginUserId(UserManager.getUser().id);
        req.setDrugId(drugId);
        if (specDetails != null) {
            req.medicinalSpecId = specDetails.id;
        }
        buyNowLoader.setListener(new DrugDetailsOrderCallback(this));
        buyNowLoader.execute();
        showLoading();
    }

    /**
     * requestCode 1242 carries a DrugSpecItem. Flags 1 and 2 are the same mode values that onClick
     * passes to purchaseDialog.setData: 1 adds to the cart and 2 buys now. Any other flag under
     * 1242 is ignored, and other codes go to the base class.
     */
    @Override
    public void onCallback(int requestCode, int flag, Object o) {
        if (requestCode == 1242) {
            DrugSpecItem item = (DrugSpecItem) o;
            if (flag == 1) { // 添加到购物车
                addToCart(item.quantity, item.spec);
            } else if (flag == 2) { // 立即下单
                buyNow(item.quantity, item.spec);
            }
        } else {
            super.onCallback(requestCode, flag, o);
        }
    }

    /**
     * requestCode 300 is handled as an address-list result: the first entry, if any, fills the
     * address line. Every other code marks the load as failed. Both paths then dismiss loading and
     * pass an empty message to the base handler.
     */
    @Override
    public void handleServerError(int requestCode, Object object, String error, String msg) {
        if (requestCode != 300) {
            loadingFailed();
        } else {
            List<ExpressAddrsRes> data = (List<ExpressAddrsRes>) object;
            if (data != null && data.size() > 0) {
                ExpressAddrsRes res = data.get(0);
                addressText.setText(res.areaName + res.address);
            }
            hideLoading();
        }
        dismissLoading();
        super.handleServerError(requestCode, object, error, "");
    }
}
