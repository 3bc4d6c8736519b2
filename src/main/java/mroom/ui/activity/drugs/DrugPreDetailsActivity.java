/*
 * Shows one prescription order: doctor, drug list, patient, stamps, prices, and either delivery or
 * pick-up details, with action buttons that depend on the order's status and take mode. onCreate
 * wires the views and sends the detail request for the intent's order id; the loaded order arrives
 * in handleServerError as code 700 and bindOrderData fills the screen from it. Confirmations, the
 * service call and the pick-up notice go through onBarItemClick, the shared confirm dialog and
 * onCallbackStrings, with their results coming back as codes in handleServerError. Completion and
 * evaluation change order.status locally, redraw the buttons and post a CodeEvent to
 * DrugPresActivity. updateButtons and the section methods only switch views on, so views must be
 * hidden before any rebind.
 */
package mroom.ui.activity.drugs;


import mroom.ui.activity.UserManager;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.code.net.AgreementPresenter;
import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.ui.dialog.ConfirmDialog;
import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;

import lib.common.base.util.date.DateUtil;
import lib.common.util.text.format.SpanUtil;

import modulebase.net.res.code.SysNews;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.OtherEvent;

import modulebase.net.res.doc.DocRes;
import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.drugs.SysHos;
import mroom.net.res.express.ExpressRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.zensarel.FetchConfirmTask;
import app.zensarel.PreDetailsTask;
import app.adapter.prescription.WesternDrugAdapter;
import app.registration.event.CodeEvent;
import app.registration.event.SelectEvent;

/**
 * 处方详情Activity
 */

public class DrugPreDetailsActivity extends ActionBarBaseActivity {

    //显示隐藏
    private void hideAllViews() {
        // Resets every conditional section and action button to GONE. A rebind needs this first,
        // because updateButtons and the section methods only switch views to VISIBLE; without it a
        // reload would leave buttons from the previous status showing.
        orderStateLayout.setVisibility(View.GONE);
        logisticsButton.setVisibility(View.GONE);
        takeLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        pricesLayout.setVisibility(View.GONE);
        orderMsgView.setVisibility(View.GONE);
        operationLayout.setVisibility(View.GONE);
        hosButton.setVisibility(View.GONE);
        homeButton.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        knowButton.setVisibility(View.GONE);
        serveButton.setVisibility(View.GONE);
        takeButton.setVisibility(View.GONE);
        evaluateButton.setVisibility(View.GONE);
    }

    /**
     * Order key read from the launching intent's first extra. It is passed to the detail request,
     * the confirm request, the child screens and every CodeEvent message.
     */
    private String orderId;

    private View operationLayout;
    private TextView hosButton;
    private TextView homeButton;
    private TextView verifyButton;
    private TextView knowButton;
    private TextView serveButton;
    private TextView takeButton;
    private TextView evaluateButton;

    private ListView listView;
    private WesternDrugAdapter adapter;

    private ImageView docAvatarView;
    private TextView docNameView;
    private TextView docTitleView;
    private TextView docHosView;

    private View orderStateLayout;
    private TextView orderStateView;
    private TextView logisticsButton;

    private View takeLayout;
    private TextView takeNameView;
    private TextView takePhoneView;
    private TextView takeAddressView;

    private View shopLayout;
    private TextView shopNameView;
    private TextView shopAddressView;

    private TextView patNameView;
    private TextView patSexView;
    private TextView patAgeView;
    private TextView patIllView;
    private TextView patIllTimeView;

    private ImageView docSignatureView;
    private ImageView docDrugSignatureView;

    private LinearLayout pricesLayout;
    private TextView drugsPriceView;
    private TextView expressPriceView;
    private TextView totalPriceView;
    private TextView discountPriceView;
    private TextView integralPriceView;

    private TextView orderMsgView;

    /**
     * Detail request object reused by onRetry, so a retry or a reload resends the same orderId.
     */
    private PreDetailsTask presenter;


    /**
     * Assigned only when result 700 arrives and null until then, which onRightClick checks before
     * using it.
     */
    private RecipeOrderVO order;

    /**
     * Service number cache with three states: null or empty means not fetched yet, "-1" means the
     * lookup returned nothing, and any other value is shown and dialled.
     */
    private String servicePhone;

    private FetchConfirmTask serveDialog;
    private CommentPresenter consultDialog;
    /**
     * Which action the shared confirm dialog was last opened for: 1 confirm receipt, 2 confirm
     * pick-up, 3 call service. onCallbackStrings reads it to decide what to run.
     */
    protected int actionType;
    private ConfirmDialog actionDialog;
    /**
     * Second intent extra, forwarded unchanged to DrugPreAffirmOrderActivity by the home button.
     */
    private String homeArg;

    @SuppressLint("SetTextI18n")
    private void bindPrices() {
        // Each amount is the integer part of the stored value divided by 100, with 元 appended. For
        // example 1234 gives 12.34 and "12.34元", while 1200 gives "12.0元" because Java prints a
        // double with at least one decimal.
        double dp = order.getTotalPrice().intValue() / 100.0d;
        String dps = dp + "元";
        // The label and the amount are coloured separately by passing parallel colour and text
        // arrays.
        Spanned ds = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"药品合计：", dps});
        drugsPriceView.setText(ds);

        double ep = order.getLogisticsPrice().intValue() / 100.0d;
        String eps = ep + "元";
        Spanned es = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"配送费：", eps});
        expressPriceView.setText(es);

        double tp = order.getPayAmount().intValue() / 100.0d;
        String tps = tp + "元";
        Spanned ts = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"实付：", tps});
        totalPriceView.setText(ts);

        double cm = order.getCouponMoney().intValue() / 100.0d;
        String cms = cm + "元";
        Spanned cs = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"优惠券：", cms});
        discountPriceView.setText(cs);

        // The points deduction uses the same divide-by-100 rule as the money amounts.
        double icm = order.getPatIntegralNum().intValue() / 100.0d;
        String icms = icm + "元";

        Spanned ics = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"积分抵扣：", icms});
        integralPriceView.setText(ics);

        // bindPrices is called only from the two section methods, so the price block appears only
        // when a delivery or pick-up section was actually shown.
        pricesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the fixed parts of the screen from order and then picks the dynamic parts. It relies
     * on order having been set by result 700.
     */
    private void bindOrderData() {

        DocRes doc = order.userDoc;

        docNameView.setText(doc.docName);
        docTitleView.setText(doc.docTitle);

        // Passes a default head image, chosen by the doctor's gender, together with the avatar
        // address.
        ImageLoader2.loadImage(this, doc.docAvatar, GenderUtil.getDocHeadRes(doc.getGender()), docAvatarView);

        // Null hospital or department names become empty, so the joined text never shows "null".
        // For example hosName "A" with deptName null gives "A    ".
        String hosName = doc.hosName == null ? "" : doc.hosName;
        String deptName = doc.deptName == null ? "" : doc.deptName;
        String hosAndDept = hosName + "    " + deptName;

        docHosView.setText(hosAndDept);

        adapter.setItems(order.drugList);

        // tcmDosage is concatenated onto an empty string so the adapter receives it as text.
        adapter.setRecipeType(order.orderType, "" + order.tcmDosage);

        patNameView.setText("姓名：" + order.compatName);
        patSexView.setText("性别：" + GenderUtil.getGenderText(order.compatGender));
        patAgeView.setText("年龄：" + order.compatAge);
        patIllView.setText("诊断：" + order.diagnosis);

        String knd = DateUtil.format(order.createDate, DateUtil.DATE_FORMAT);
        patIllTimeView.setText("日期：" + knd);

        // Each stamp is decoded from Base64, and the view is replaced only when decoding yields a
        // bitmap; otherwise the view keeps its layout default.
        Bitmap bitmap = BitmapUtil.decodeBase64(order.openStamp);
        if (bitmap != null) {
            docSignatureView.setImageBitmap(bitmap);
        }

        Bitmap dr = BitmapUtil.decodeBase64(order.auditStamp);
        if (dr != null) {
            docDrugSignatureView.setImageBitmap(dr);
        }


        // Buttons are chosen before the sections, and hideAllViews must already have run because
        // updateButtons only turns buttons on.
        updateButtons();


        String os = order.status;

        Logger.log("status " + os);

        // Each section method returns early unless takeMode matches it, so at most one of the
        // delivery and pick-up details is filled in.
        if ("PAY".equals(os) ||
                "SHIPPING".equals(os) ||
                "COMPLETE".equals(os) ||
                "COMMENT".equals(os)) {

            showLogisticsInfo(order.onlineShipping);
            showSelfTakeInfo(order.takeHosInfo);

        } else {
            showLogisticsInfo(order.onlineShipping);
            showSelfTakeInfo(order.takeHosInfo);
        }


    }

    private void updateButtons() {
        // A null status is mapped to the empty string because switching on a null String throws.
        // That value, like any status not listed, leaves every button as it was.
        switch (order.status == null ? "" : order.status) {
            // While the prescription is under review, only the home button is offered.
            case "AUDIT":
                //审方中
                operationLayout.setVisibility(View.VISIBLE);
                hosButton.setVisibility(View.GONE);
                homeButton.setVisibility(View.VISIBLE);
                break;
            // After payment, self pick-up orders get the confirm-pick-up and pick-up-notice
            // buttons and delivery orders get the service button. Any other takeMode shows no
            // button.
            case "PAY":

                if ("SELF".equals(order.takeMode)) {
                    //自取
                    verifyButton.setVisibility(View.VISIBLE);
                    knowButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);

                } else if ("LOGISTICS".equals(order.takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }


                break;
            case "SHIPPING":

                // During shipping, delivery orders also get the confirm-receipt button next to the
                // service button.
                if ("SELF".equals(order.takeMode)) {
                    //自取
                    verifyButton.setVisibility(View.VISIBLE);
                    knowButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);

                } else if ("LOGISTICS".equals(order.takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                    takeButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Completed orders can always be evaluated, and the operation bar is shown whatever
            // the take mode.
            case "COMPLETE":
                //已完成

                if ("LOGISTICS".equals(order.takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                }
                evaluateButton.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
                break;
            // Once evaluated, only delivery orders keep a button: the service call.
            case "COMMENT":

                if ("LOGISTICS".equals(order.takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Receives the shared confirm dialog's result, and only callbackType 2 acts. actionType 1 or 2
     * sends the confirm request for this order behind a loading dialog, while 3 dials the cached
     * service number.
     */
    @Override
    public void onCallbackStrings(int action, int callbackType, String... data) {

        if (callbackType == 2) {

            if (actionType == 1 || actionType == 2) {

                // The confirm task is created once and reused, with the order id set again on each
                // use.
                if (null == serveDialog) {
                    serveDialog = new FetchConfirmTask(this);
                }
                serveDialog.setOrderId(orderId);
                showLoadingDialog();
                serveDialog.execute();

                return;
            }
        }

        if (callbackType == 2 && actionType == 3) {
            IntentUtil.dialPhone(servicePhone);
            return;
        }

    }

    /**
     * Dispatches every request result by its code. Every path then also reaches the superclass, so
     * its default handling runs for each code as well.
     */
    @Override
    public void handleServerError(int what, Object obj, String msg, String other) {
        switch (what) {
            // 700 carries the loaded order: it is bound, the PDF bar button is offered only when a
            // PDF address exists, and then the loading view is removed.
            case 700:
                order = (RecipeOrderVO) obj;
                bindOrderData();

                if (!TextUtils.isEmpty(order.recipePdfUrl)) {
                    setBarText(2, "处方PDF");
                }

                hideLoading();
                break;

            case 701:
                loadingFailed();
                break;

            case 6200:
                dismissLoading();
                // An empty number becomes the "-1" sentinel, so later taps on the service button
                // show the notice without asking again. A real number reopens action 3, which now
                // finds the cache filled and shows the call dialog.
                servicePhone = (String) obj;
                if (TextUtils.isEmpty(servicePhone)) {
                    servicePhone = "-1";
                    ToastUtil.showToast("抱歉，暂未开通");
                } else {
                    showActionDialog(3);
                }

                break;
            case 6301:
                dismissLoading();
                break;
            case 901:
                dismissLoading();
                SysNews news = (SysNews) obj;
                if (news == null) {
                    msg = "获取协议失败";
                    break;
                }
                // The agreement opens in the web screen as a link (type 1) when newsType is URL,
                // or otherwise as inline content (type 2).
                ConsultTabParam info = new ConsultTabParam();

                if ("URL".equals(news.newsType)) {
                    info.url = news.sourceUrl;
                    info.title = news.title;
                    info.type = 1;
                } else {
                    info.content = news.content;
                    info.type = 2;
                    info.title = news.title;
                }


                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, info);

                break;

            case 902:
                dismissLoading();
                break;


            case 707:

                // 707 applies the finished state locally instead of reloading. It then notifies
                // DrugPresActivity for this order with applyTakeMode's code: 1 for self pick-up, 2
                // for delivery, 0 for any other mode.
                int t = applyTakeMode();

                CodeEvent event = new CodeEvent();
                event.code = t;
                event.cls = DrugPresActivity.class;
                event.message = orderId;
                EventBus.getDefault().post(event);

                dismissLoading();
                break;


            case 708:
                dismissLoading();
                break;

        }

        super.handleServerError(what, obj, msg, other);
    }

    /**
     * Routes clicks from the buttons and links registered in onCreate and addHeaderViews, choosing
     * by view id.
     */
    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.doc_data_rl) {
            IntentUtil.startActivity(UserManager.getActivityClass("MDocCardActivity"), order.docId);

        } else if (id == IdRes.drug_hos_tv) {
            IntentUtil.startActivity(DrugShopActivity.class, orderId);

        } else if (id == IdRes.drug_home_tv) {
            IntentUtil.startActivity(DrugPreAffirmOrderActivity.class, orderId, homeArg);

        } else if (id == IdRes.drug_verify_tv) {
            // Pick-up and receipt confirmation first open the confirm dialog; the request itself
            // is sent from onCallbackStrings.
            showActionDialog(2);

        } else if (id == IdRes.drug_know_tv) {
            showKnowDialog();

        } else if (id == IdRes.drug_serve_tv) {
            showActionDialog(3);

        } else if (id == IdRes.drug_take_tv) {
            showActionDialog(1);

        } else if (id == IdRes.drug_evaluate_tv) {
            IntentUtil.startActivity(UserManager.getActivityClass("MConsultEvaluate2Activity"), orderId, "2");

        } else if (id == IdRes.order_logistics_tv) {
            //复制快递单号 并跳转网页

            ExpressRes v = order.onlineShipping;

            // A missing shipment record and an empty tracking number both stop here with the same
            // notice.
            if (v == null) {
                ToastUtil.showToast("没有配送记录");
                return;
            }

            String n = v.logisticsNo;
            if (TextUtils.isEmpty(n)) {
                ToastUtil.showToast("没有配送记录");
                return;
            }

            // The tracking number is copied to the clipboard before the tracking site opens, so
            // the user can paste it there.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(n);

            ToastUtil.showToast("快递单号已复制");

            ConsultTabParam info = new ConsultTabParam();
            info.url = "http://www.kuaidi100.com/";
            info.title = "查物流";
            info.type = 1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, info);

        } else if (id == IdRes.shop_phone_tv) {
            //门店电话

            String t = order.takeHosInfo.hosPhone;
            // The phone number comes from the pick-up shop; an empty number shows a notice instead
            // of dialling.
            if (TextUtils.isEmpty(t)) {
                ToastUtil.showToast("该店未设置电话");
                return;
            }
            IntentUtil.dialPhone(t);

        } else if (id == IdRes.shop_map_tv) {
            //门店地图
            IntentUtil.startActivityWithBundle(DrugShopLocationActivity.class, order.takeHosInfo);
        }
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    /**
     * Configures and shows the single confirm dialog for an action. The dialog is built once with
     * this activity as its listener, and only its texts change between actions.
     */
    protected void showActionDialog(int type) {
        // actionType is recorded before any early return, so both the dialog callback and the 6200
        // result see which action was requested.
        actionType = type;

        if (null == actionDialog) {
            actionDialog = new ConfirmDialog(this);
            actionDialog.setListener(this);
            actionDialog.setContentGravity(Gravity.CENTER);
            actionDialog.setContentColor(0xFF666666);
            actionDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }

        switch (type) {
            case 1:
                actionDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认收货");
                actionDialog.setButtons("稍后确认", "确认收货");
                break;

            case 2:
                actionDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认取药");
                actionDialog.setButtons("稍后确认", "确认取药");
                break;

            case 3:

                // For the service call the number is fetched lazily. The first tap starts the
                // lookup and returns, and the dialog is shown when result 6200 calls back into
                // this method.
                if (null == consultDialog) {
                    consultDialog = new CommentPresenter(this);
                }

                if (TextUtils.isEmpty(servicePhone)) {
                    showLoadingDialog();
                    consultDialog.useHosTelNumber();
                    consultDialog.execute();

                    return;
                }

                if ("-1".equals(servicePhone)) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    return;
                }

                actionDialog.setMessage("拨打客服电话\n\n" + servicePhone);
                actionDialog.setButtons("取消", "拨打");

                break;

        }
        actionDialog.show();
    }


    /**
     * Reload trigger from other screens: only events tagged for this class with index 2 act. Views
     * are hidden before the retry so sections from the old status do not survive the rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if (!event.toCompareTag(DrugPreDetailsActivity.class.getName())) {
            return;
        }

        if (event.index != 2) {
            return;
        }

        showLoading();

        hideAllViews();

        onRetry();
    }

    /**
     * Evaluation-finished notice, acting only on type 1 events tagged for this class. It updates
     * the screen locally and notifies DrugPresActivity with code 3 for this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OtherEvent event) {
        if (!event.toCompareTag(DrugPreDetailsActivity.class.getName())) {
            return;
        }

        if (event.type != 1) {
            return;
        }

        markCommented();

        CodeEvent codeEvent = new CodeEvent();
        codeEvent.code = 3;
        codeEvent.cls = DrugPresActivity.class;
        codeEvent.message = orderId;
        EventBus.getDefault().post(codeEvent);

    }

    /**
     * Request for the pick-up notice text, built once with a fixed news title and run again on
     * each tap behind a loading dialog.
     */
    private AgreementPresenter knowDialog;

    private void showKnowDialog() {
        if (null == knowDialog) {
            knowDialog = new AgreementPresenter(this);
            knowDialog.setNewsTitle("取药须知");
        }
        showLoadingDialog();
        knowDialog.execute();
    }

    /**
     * Adds the doctor header as the list's first header. The doctor views are looked up inside the
     * inflated header, while the state, delivery and shop views are looked up through the
     * activity.
     */
    private void addHeaderViews() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_drug_details_head, null);
        listView.addHeaderView(v);

        {
            orderStateLayout = findViewById(IdRes.order_state_ll);
            orderStateView = (TextView) findViewById(IdRes.order_state_tv);
            logisticsButton = (TextView) findViewById(IdRes.order_logistics_tv);
            logisticsButton.setOnClickListener(this);

            takeLayout = findViewById(IdRes.drug_take_ll);
            takeNameView = (TextView) findViewById(IdRes.take_name_tv);
            takePhoneView = (TextView) findViewById(IdRes.take_phone_tv);
            takeAddressView = (TextView) findViewById(IdRes.take_adr_tv);

            shopLayout = findViewById(IdRes.shop_ll);
            shopNameView = (TextView) findViewById(IdRes.shop_name_tv);
            shopAddressView = (TextView) findViewById(IdRes.shop_adr_tv);
            findViewById(IdRes.shop_phone_tv).setOnClickListener(this);
            findViewById(IdRes.shop_map_tv).setOnClickListener(this);
        }

        {
            docAvatarView = (ImageView) v.findViewById(IdRes.doc_iv);

            docNameView = (TextView) v.findViewById(IdRes.doc_name_tv);
            docTitleView = (TextView) v.findViewById(IdRes.doc_title_tv);
            docHosView = (TextView) v.findViewById(IdRes.doc_hos_tv);

            findViewById(IdRes.doc_data_rl).setOnClickListener(this);
        }

    }

    /**
     * Footer below the drug list holding the two stamps, the price block and the order info text.
     */
    private void addFooterViews() {

        View v = LayoutInflater.from(this).inflate(R.layout.item_drug_details_foot, null);
        listView.addFooterView(v);

        docSignatureView = (ImageView) v.findViewById(IdRes.doc_signature_iv);
        docDrugSignatureView = (ImageView) v.findViewById(IdRes.doc_drug_signature_iv);

        pricesLayout = (LinearLayout) v.findViewById(IdRes.prices_ll);
        drugsPriceView = (TextView) v.findViewById(IdRes.price_drugs_tv);
        expressPriceView = (TextView) v.findViewById(IdRes.price_express_tv);
        discountPriceView = (TextView) v.findViewById(IdRes.price_discounts_tv);
        integralPriceView = (TextView) v.findViewById(IdRes.price_integral_tv);
        totalPriceView = (TextView) v.findViewById(IdRes.price_total_tv);

        orderMsgView = (TextView) v.findViewById(IdRes.order_msg_tv);


    }

    /**
     * Added after addHeaderViews, so the patient block sits below the doctor block and above the
     * drugs.
     */
    private void addPatientHeader() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_drug_pat, null);
        listView.addHeaderView(v);

        patNameView = (TextView) v.findViewById(IdRes.pat_name_tv);
        patSexView = (TextView) v.findViewById(IdRes.pat_sex_tv);
        patAgeView = (TextView) v.findViewById(IdRes.pat_age_tv);
        patIllView = (TextView) v.findViewById(IdRes.pat_ill_tv);
        patIllTimeView = (TextView) v.findViewById(IdRes.pat_ill_time_tv);
    }

    /**
     * The setup order matters: every view field must be assigned before hideAllViews and the first
     * request, since binding touches them all. The EventBus subscription starts after the first
     * request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drug_pre_details, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "处方详情");

        // arg0 is the order id; arg1 is the value the home button forwards.
        orderId = getStringExtra("arg0");
        homeArg = getStringExtra("arg1");

        operationLayout = findViewById(IdRes.durg_operation_rl);
        hosButton = (TextView) findViewById(IdRes.drug_hos_tv);
        homeButton = (TextView) findViewById(IdRes.drug_home_tv);
        verifyButton = (TextView) findViewById(IdRes.drug_verify_tv);
        knowButton = (TextView) findViewById(IdRes.drug_know_tv);
        serveButton = (TextView) findViewById(IdRes.drug_serve_tv);
        takeButton = (TextView) findViewById(IdRes.drug_take_tv);
        evaluateButton = (TextView) findViewById(IdRes.drug_evaluate_tv);

        hosButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        knowButton.setOnClickListener(this);
        serveButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);


        listView = (ListView) findViewById(IdRes.lv);

        adapter = new WesternDrugAdapter();


        listView.setAdapter(adapter);


        addHeaderViews();

        addPatientHeader();

        addFooterViews();

        // Everything conditional starts hidden until the order arrives.
        hideAllViews();


        presenter = new PreDetailsTask(this);
        presenter.setOrderId(orderId);


        onRetry();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Opens the prescription PDF only once an order is loaded and has a PDF address, passing the
     * address, a title and the order's id.
     */
    @Override
    protected void onRightClick() {

        if (order == null) {
            return;
        }

        if (TextUtils.isEmpty(order.recipePdfUrl)) {
            return;
        }


        Logger.logWithTag("ril ", order.recipePdfUrl);

        IntentUtil.startActivity(UserManager.getActivityClass("PdfActivityShowSign"), "" + order.recipePdfUrl,
                "处方PDF",
                order.id);

    }

    /**
     * Local update after an evaluation, with no reload. COMMENT drops the evaluate button and keeps
     * only the service button for delivery orders.
     */
    private void markCommented() {
        // Hiding the operation bar first matters because updateButtons only makes views visible.
        // Self pick-up orders therefore end with the bar hidden, while delivery orders get it back
        // along with the service button.
        order.status = "COMMENT";
        evaluateButton.setVisibility(View.GONE);
        operationLayout.setVisibility(View.GONE);
        updateButtons();
    }

    /**
     * Marks the order complete locally and swaps the confirm buttons for the finished state. It
     * returns the code that result 707 posts in its CodeEvent.
     */
    private int applyTakeMode() {

        order.status = "COMPLETE";

        String tm = order.takeMode;


        // Self pick-up: the pick-up buttons are hidden and the shop section is redrawn, now
        // reporting the drugs as collected. updateButtons then adds the evaluate button.
        if ("SELF".equals(tm)) {
            verifyButton.setVisibility(View.GONE);
            knowButton.setVisibility(View.GONE);
            showSelfTakeInfo(order.takeHosInfo);

            updateButtons();
            return 1;

        } else if ("LOGISTICS".equals(tm)) {
            //  界面显示送药信息
            takeButton.setVisibility(View.GONE);
            // Delivery: the confirm-receipt button is hidden, the logistics section now reports
            // successful delivery, and updateButtons adds the service and evaluate buttons.
            showLogisticsInfo(order.onlineShipping);
            updateButtons();
            return 2;
        }

        return 0;
    }


    @SuppressLint("SetTextI18n")
    private void showLogisticsInfo(ExpressRes logistics) {

        // Shown only for delivery orders with shipping data and a status of PAY, SHIPPING,
        // COMPLETE or COMMENT. Any other status returns before anything becomes visible.
        if (null == logistics) return;
        if (!"LOGISTICS".equals(order.takeMode)) return;


        switch (order.status == null ? "" : order.status) {
            case "PAY":

                orderStateView.setText("药品等待配送");
                logisticsButton.setVisibility(View.VISIBLE);
                break;

            case "SHIPPING":
                orderStateView.setText("药品配送中");
                logisticsButton.setVisibility(View.VISIBLE);
                break;
            case "COMPLETE":
            case "COMMENT":
                orderStateView.setText("药品已成功配送");
                logisticsButton.setVisibility(View.VISIBLE);
                break;

            default:
                return;

        }

        orderStateLayout.setVisibility(View.VISIBLE);


        takeNameView.setText("收货人：" + logistics.shippingName);
        takePhoneView.setText(logistics.shippingMobile);
        takeAddressView.setText(logistics.shippingAddress);
        takeLayout.setVisibility(View.VISIBLE);

        bindPrices();

        // Optional times are added only when present, each starting with its own newline. For
        // example, with takeTime null but completeTime set, the text has the order number,
        // creation, payment and completion lines.
        String orderNumber = "订单编号：" + order.thirdTradeNo;
        String createDate = "创建时间：" + DateUtil.format(order.createDate, DateUtil.DATE_TIME_FORMAT);
        String payDate = "\n支付时间：" + DateUtil.format(order.payTime, DateUtil.DATE_TIME_FORMAT);

        String sendDate = order.takeTime == null ? ""
                : ("\n发货时间：" + DateUtil.format(order.takeTime, DateUtil.DATE_TIME_FORMAT));

        String completeDate = order.completeTime == null ? ""
                : ("\n完成时间：" + DateUtil.format(order.completeTime, DateUtil.DATE_TIME_FORMAT));


        String infoStr = orderNumber + "\n" + createDate + payDate + sendDate + completeDate;

        orderMsgView.setText(infoStr);
        orderMsgView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void showSelfTakeInfo(SysHos hos) {

        // Shown only for self pick-up orders with shop data. PAY and SHIPPING ask the user to
        // fetch the drugs, COMPLETE and COMMENT report pick-up done, and any other status returns
        // without showing the shop.
        if (hos == null) return;
        if (!"SELF".equals(order.takeMode)) return;


        switch (order.status == null ? "" : order.status) {
            case "PAY":
            case "SHIPPING":
                orderStateView.setText("请前往药店取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;

            case "COMPLETE":
            case "COMMENT":
                orderStateView.setText("已成功取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;

            default:
                return;

        }




        shopNameView.setText(hos.hosName);
        shopAddressView.setText(hos.hosAddress);
        shopLayout.setVisibility(View.VISIBLE);

        bindPrices();

        String orderNumber = "订单编号：" + order.thirdTradeNo;
        String createDate = "创建时间：" + DateUtil.format(order.createDate, DateUtil.DATE_TIME_FORMAT);
        String payDate = "\n预付款时间：" + DateUtil.format(order.payTime, DateUtil.DATE_TIME_FORMAT);


        // For pick-up orders takeTime is shown as the pick-up time; a null value drops that line.
        String completeDate = order.takeTime == null ? ""
                : ("\n取药时间：" + DateUtil.format(order.takeTime, DateUtil.DATE_TIME_FORMAT));


        String infoStr = orderNumber + "\n" + createDate + payDate + completeDate;

        orderMsgView.setText(infoStr);
        orderMsgView.setVisibility(View.VISIBLE);


    }

}
