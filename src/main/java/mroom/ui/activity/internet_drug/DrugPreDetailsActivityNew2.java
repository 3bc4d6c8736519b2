/*
 * Shows one prescription order's details and moves it through pickup, receipt and rating. onCreate
 * binds every view, hides them all and runs DrugPreDetailsLoader for the id taken from the "arg0"
 * extra. Each result arrives in handleServerError, keyed by request code; the order result goes
 * through fillOrderInfo, which fills the doctor, drug, patient and stamp views and then calls the
 * button and take-mode section renderers. Bottom-bar clicks reach onBarItemClick by view id and
 * open confirm dialogs whose choice is read in onCallbackStrings. A confirmed pickup or receipt
 * sends FetchConfirmTask, and its result (707) changes the status locally and posts a CodeEvent,
 * while EventBus events mark the order rated or trigger a reload.
 */
package mroom.ui.activity.internet_drug;


import mroom.ui.activity.UserManager;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import app.code.net.AgreementPresenter;
import app.code.net.CommentPresenter;
import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.ui.dialog.ConfirmDialog;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;
import modulebase.net.res.code.SysNews;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.OtherEvent;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.drugs.SysHos;
import mroom.net.res.express.ExpressRes;
import mroom.net.res.internet_drug.RecipeOrderVOObj;
import mroom.ui.activity.drugs.DrugPresActivity;
import mroom.ui.activity.drugs.DrugShopActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.zensarel.FetchConfirmTask;
import app.drugs.request.DrugPreDetailsLoader;
import app.drug.prescription.adapter.RecipeOrderAdapter;
import app.registration.event.CodeEvent;
import app.registration.event.SelectEvent;

/**
 * 取药、收货、评价页
 */
public class DrugPreDetailsActivityNew2 extends ActionBarBaseActivity {
    /**
     * Order id read from the "arg0" extra; handed to the detail loader and the confirm task,
     * passed to the pages opened from the bottom bar, and sent as the message of every posted
     * CodeEvent.
     */
    private String recipeOrderId;
    /**
     * Created once in onCreate with the order id; doRequest re-executes this same loader for the
     * first load and for reloads triggered by SelectEvent.
     */
    private DrugPreDetailsLoader detailPresenter;
    /**
     * Created on first use; its result is handled under request code 901, which opens the notice
     * as a web page.
     */
    private AgreementPresenter noticeDialog;
    /**
     * Whole order response, replaced on each 700 result. Its parent VO's status and takeMode drive
     * every visibility decision, and applyTakeMode and markCommented edit that status in place
     * without fetching again.
     */
    private RecipeOrderVOObj recipeOrder;

    private RecyclerView dataList;
    /**
     * Same list instance the adapter was built with, so fillOrderInfo refills it in place rather
     * than replacing it.
     */
    private ArrayList<RecipeOrderVO> recipeOrderList = new ArrayList<>();
    private RecipeOrderAdapter recipeAdapter;

    //底部按钮
    private View operationLayout;
    private TextView hospitalView;
    private TextView homeView;
    private TextView verifyView;
    private TextView knowView;
    private TextView serveView;
    private TextView takeView;
    private TextView evaluateView;

    /**
     * Puts the page back to its baseline before the first load and before each reload. The show
     * methods and updateButtonVisibility only ever turn views on, so without this pass, sections
     * and buttons from an earlier status would stay visible. signLayout is not reset here;
     * bindSignViews hides it once.
     */
    private void hideAllViews() {
        orderStateLayout.setVisibility(View.GONE);
        logisticsView.setVisibility(View.GONE);
        takeLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        pricesLayout.setVisibility(View.GONE);
        orderMsgView.setVisibility(View.GONE);

        operationLayout.setVisibility(View.GONE);
        hospitalView.setVisibility(View.GONE);
        homeView.setVisibility(View.GONE);
        verifyView.setVisibility(View.GONE);
        knowView.setVisibility(View.GONE);
        serveView.setVisibility(View.GONE);
        takeView.setVisibility(View.GONE);
        evaluateView.setVisibility(View.GONE);
    }

    /**
     * The presenter and its title are set up once. The loading dialog shown here is dismissed in
     * the 901 branch of handleServerError.
     */
    private void showNoticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new AgreementPresenter(this);
            noticeDialog.setNewsTitle("取药须知");
        }
        showLoadingDialog();
        noticeDialog.execute();
    }

    /**
     * Runs after the confirm task succeeds. It sets the status to COMPLETE locally, hides the
     * buttons for the step just finished, re-renders the section for the take mode, and returns
     * the code posted in the CodeEvent: 1 for SELF, 2 for LOGISTICS, 0 for any other mode. Buttons
     * are hidden explicitly because updateButtonVisibility never sets anything to GONE. Example:
     * for a SELF order, verify and know are hidden, showSelfTakeInfo writes "已成功取药", case 3 adds
     * the evaluate button, and the method returns 1.
     */
    private int applyTakeMode() {
        RecipeOrderVO recipeOrderParentVo = recipeOrder.recipeOrderParentVo;
        //处方状态改成已完成
        recipeOrderParentVo.status = "COMPLETE";
        String takeMode = recipeOrderParentVo.takeMode;
        int index = 0;
        if ("SELF".equals(takeMode)) {
            index = 1;
            verifyView.setVisibility(View.GONE);
            knowView.setVisibility(View.GONE);
            showSelfTakeInfo(recipeOrder.recipeOrderParentVo.takeHosInfo);
            updateButtonVisibility();
        } else if ("LOGISTICS".equals(takeMode)) {
            index = 2;
            // Only the take button is hidden; the serve button stays, because case 3 of
            // updateButtonVisibility shows it again for delivery orders.
            takeView.setVisibility(View.GONE);
            showLogisticsInfo(recipeOrder.onlineShipping);
            updateButtonVisibility();
        }
        return index;
    }

    private View signLayout;
    private ImageView docSignatureView;
    private ImageView docDrugSignatureView;

    private LinearLayout pricesLayout;
    private TextView drugsPriceView;
    private TextView expressPriceView;
    private TextView totalPriceView;

    private TextView discountsView;
    private TextView integralView;

    private TextView orderMsgView;

    //患者信息
    private TextView patNameView;
    private TextView patSexView;
    private TextView patAgeView;

    private TextView patIllView;
    private TextView patIllTimeView;

    /**
     * Must run before fillOrderInfo, which writes into every one of these views.
     */
    private void bindPatientViews() {
        patNameView = findViewById(IdRes.pat_name_tv);
        patSexView = findViewById(IdRes.pat_sex_tv);
        patAgeView = findViewById(IdRes.pat_age_tv);
        patIllView = findViewById(IdRes.pat_ill_tv);
        patIllTimeView = findViewById(IdRes.pat_ill_time_tv);
    }

    /**
     * Reacts only to events tagged with this class name whose type is 1. It marks the order as
     * rated locally and posts a CodeEvent with code 3 and the order id, aimed at DrugPresActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OtherEvent event) {
        if (!event.toCompareTag(DrugPreDetailsActivityNew2.class.getName())) {
            return;
        }
        if (event.type != 1) {
            return;
        }
        markCommented();
        CodeEvent codeEvent = new CodeEvent();
        codeEvent.code = 3;
        codeEvent.cls = DrugPresActivity.class;
        codeEvent.message = recipeOrderId;
        EventBus.getDefault().post(codeEvent);
    }

    /**
     * Sets the state locally: the evaluate button goes, and updateButtonVisibility keeps only the
     * service button for delivery orders.
     */
    private void markCommented() {
        recipeOrder.recipeOrderParentVo.status = "COMMENT";
        evaluateView.setVisibility(View.GONE);
        operationLayout.setVisibility(View.GONE);
        updateButtonVisibility();
    }

    /**
     * Binds the signature and price views. signLayout is hidden here and nothing else in this
     * class shows it again, so the stamps set by fillOrderInfo stay inside a hidden layout.
     */
    private void bindSignViews() {
        signLayout = findViewById(IdRes.rl_sign);
        docSignatureView = findViewById(IdRes.doc_signature_iv);
        docDrugSignatureView = findViewById(IdRes.doc_drug_signature_iv);

        pricesLayout = findViewById(IdRes.prices_ll);
        drugsPriceView = findViewById(IdRes.price_drugs_tv);
        expressPriceView = findViewById(IdRes.price_express_tv);
        discountsView = findViewById(IdRes.price_discounts_tv);
        integralView = findViewById(IdRes.price_integral_tv);
        totalPriceView = findViewById(IdRes.price_total_tv);
        orderMsgView = findViewById(IdRes.order_msg_tv);

        signLayout.setVisibility(View.GONE);
    }

    private View orderStateLayout;
    private TextView orderStateView;
    private View takeLayout;
    private TextView logisticsView;
    private TextView takeNameView;
    private TextView takePhoneView;
    private TextView takeAddressView;

    private View shopLayout;
    private TextView shopNameView;
    private String shopPhone;
    private TextView shopAddressView;

    //医生信息
    private ImageView docAvatarView;
    private TextView docNameView;
    private TextView docTitleView;
    private TextView docHosView;

    /**
     * The shop phone, shop map and doctor card views have no fields; they get this activity as
     * listener, and their ids are matched in onBarItemClick.
     */
    private void bindOrderViews() {
        orderStateLayout = findViewById(IdRes.order_state_ll);
        orderStateView = findViewById(IdRes.order_state_tv);
        logisticsView = findViewById(IdRes.order_logistics_tv);
        logisticsView.setOnClickListener(this);

        takeLayout = findViewById(IdRes.drug_take_ll);
        takeNameView = findViewById(IdRes.take_name_tv);
        takePhoneView = findViewById(IdRes.take_phone_tv);
        takeAddressView = findViewById(IdRes.take_adr_tv);

        shopLayout = findViewById(IdRes.shop_ll);
        shopNameView = findViewById(IdRes.shop_name_tv);
        shopAddressView = findViewById(IdRes.shop_adr_tv);
        findViewById(IdRes.shop_phone_tv).setOnClickListener(this);
        findViewById(IdRes.shop_map_tv).setOnClickListener(this);

        docAvatarView = findViewById(IdRes.doc_iv);
        docNameView = findViewById(IdRes.doc_name_tv);
        docTitleView = findViewById(IdRes.doc_title_tv);
        docHosView = findViewById(IdRes.doc_hos_tv);
        findViewById(IdRes.doc_data_rl).setOnClickListener(this);
    }

    /**
     * Maps the status to 0–4 (AUDIT, PAY, SHIPPING, COMPLETE, COMMENT), and any other value to -1,
     * which shows nothing. It only turns views on, so callers must hide stale buttons first.
     * Example: PAY with SELF shows verify and know; PAY with LOGISTICS shows only serve; SHIPPING
     * with LOGISTICS shows serve and take.
     */
    private void updateButtonVisibility() {
        int index = -1;
        String status = recipeOrder.recipeOrderParentVo.status;
        // A switch on a null String throws NullPointerException, so a missing status becomes ""
        // and falls through to index -1.
        if (status == null) {
            status = "";
        }
        switch (status) {
            case "AUDIT":
                index = 0;
                break;
            case "PAY":
                index = 1;
                break;
            case "SHIPPING":
                index = 2;
                break;
            case "COMPLETE":
                index = 3;
                break;
            case "COMMENT":
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                // In review, only the home button is offered; the hospital button is forced off.
                operationLayout.setVisibility(View.VISIBLE);
                hospitalView.setVisibility(View.GONE);
                homeView.setVisibility(View.VISIBLE);
                break;

            case 1:
                String takeMode = recipeOrder.recipeOrderParentVo.takeMode;
                if ("SELF".equals(takeMode)) {
                    verifyView.setVisibility(View.VISIBLE);
                    knowView.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                } else if ("LOGISTICS".equals(takeMode)) {
                    serveView.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                takeMode = recipeOrder.recipeOrderParentVo.takeMode;
                if ("SELF".equals(takeMode)) {
                    verifyView.setVisibility(View.VISIBLE);
                    knowView.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                } else if ("LOGISTICS".equals(takeMode)) {
                    serveView.setVisibility(View.VISIBLE);
                    takeView.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                if ("LOGISTICS".equals(recipeOrder.recipeOrderParentVo.takeMode)) {
                    serveView.setVisibility(View.VISIBLE);
                }
                evaluateView.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
                break;

            // After commenting, a self-pickup order gets no buttons from here, so the bar that
            // markCommented hid stays hidden.
            case 4:
                if ("LOGISTICS".equals(recipeOrder.recipeOrderParentVo.takeMode)) {
                    serveView.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Remembers which dialog was last opened, so onCallbackStrings knows what the confirm button
     * means: 1 confirms receipt, 2 confirms pickup, 3 dials the service phone.
     */
    protected int mode;
    private ConfirmDialog confirmDialog;
    private CommentPresenter serviceHelper;

    /**
     * The dialog is built once with this activity as listener. Types 1 and 2 only set texts. Type
     * 3 needs a phone number and can take two passes: the first fetches one, and the 6200 result
     * stores it and calls back here with type 3 to show it.
     */
    protected void showActionDialog(int type) {
        mode = type;
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setListener(this);
            confirmDialog.setGravity(Gravity.CENTER);
            confirmDialog.setTitleColor(0xff666666);
            confirmDialog.setButtonColors(0xff999999, 0xffff4859);
        }
        switch (type) {
            case 1:
                confirmDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认收货");
                confirmDialog.setButtons("稍后确认", "确认收货");
                break;
            case 2:
                confirmDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认取药");
                confirmDialog.setButtons("稍后确认", "确认取药");
                break;
            case 3:
                if (serviceHelper == null) {
                    serviceHelper = new CommentPresenter(this);
                }
                // No number yet: ask for the hospital phone and return without showing the dialog.
                // The 6200 branch of handleServerError continues from here.
                if (TextUtils.isEmpty(shopPhone)) {
                    showLoadingDialog();
                    serviceHelper.useHosTelNumber();
                    serviceHelper.execute();
                    return;
                } else if ("-1".equals(shopPhone)) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    return;
                } else {
                    // Only the message and buttons change here; the title is whatever an earlier
                    // use of the dialog left behind.
                    confirmDialog.setMessage("拨打客服电话\n\n" + shopPhone);
                    confirmDialog.setButtons("取消", "拨打");
                    break;
                }
        }
        confirmDialog.show();
    }

    //接口调用
    private FetchConfirmTask evaluatePresenter;

    /**
     * A choice value of 2 is treated as the confirming button. Modes 1 and 2 send the same
     * completion request for this order, and its result is handled under 707; mode 3 dials the
     * stored shop phone.
     */
    @Override
    public void onCallbackStrings(int requestCode, int i, String... strings) {
        if (i == 2) {
            if (mode == 1 || mode == 2) {
                if (evaluatePresenter == null) {
                    evaluatePresenter = new FetchConfirmTask(this);
                }
                evaluatePresenter.setOrderId(recipeOrderId);
                evaluatePresenter.selectCompleteService();
                showLoadingDialog();
                evaluatePresenter.execute();
                return;
            }
        }
        if (i == 2 && mode == 3) {
            IntentUtil.dialPhone(shopPhone);
        }
    }

    /**
     * Every request outcome is routed here by request code, successful ones included; for example,
     * 700 casts its result to the order object. After the switch, super is always called with msg,
     * which the 901 branch may have replaced.
     */
    @Override
    public void handleServerError(int requestCode, Object result, String url, String msg) {
        switch (requestCode) {
            case 901:
                hideLoading();
                SysNews news = (SysNews) result;
                // A null notice result yields no page; msg is swapped for a failure text so super
                // receives that instead.
                if (news == null) {
                    msg = "获取协议失败";
                    break;
                }
                ConsultTabParam param = new ConsultTabParam();
                // Notices of type "URL" open sourceUrl in the web page (type 1); any other kind
                // renders content inline (type 2).
                if ("URL".equals(news.newsType)) {
                    param.url = news.sourceUrl;
                    param.title = news.title;
                    param.type = 1;
                } else {
                    param.content = news.content;
                    param.type = 2;
                    param.title = news.title;
                }
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
                break;

            case 902:
            case 708:
                hideLoading();
                break;

            case 700:
                // A fresh order object replaces the old one. Views were already hidden before this
                // request was sent, so fillOrderInfo only has to turn on what applies.
                recipeOrder = (RecipeOrderVOObj) result;
                fillOrderInfo();
                hideLoading();
                break;

            case 701:
                reload();
                break;

            case 6200:
                hideLoading();
                // An empty number becomes the "-1" marker used by showActionDialog and the shop
                // phone click; otherwise the dialog is reopened, now with a number.
                shopPhone = (String) result;
                if (TextUtils.isEmpty(shopPhone)) {
                    shopPhone = "-1";
                    ToastUtil.showToast("抱歉，暂未开通");
                    break;
                }
                showActionDialog(3);
                break;

            case 6301:
                hideLoading();
                break;

            case 707:
                // After the completion request succeeds, the status is updated locally rather than
                // reloaded, and the take-mode code goes to DrugPresActivity together with the
                // order id.
                int index = applyTakeMode();
                CodeEvent codeEvent = new CodeEvent();
                codeEvent.code = index;
                codeEvent.cls = DrugPresActivity.class;
                codeEvent.message = recipeOrderId;
                EventBus.getDefault().post(codeEvent);
                hideLoading();
                break;
        }
        super.handleServerError(requestCode, result, url, msg);
    }

    /**
     * Dispatches by view id. The doctor card gets docId; the shop and home pages get the order id;
     * verify, serve and take open dialog types 2, 3 and 1; the rating page gets the order id plus
     * "3".
     */
    @Override
    protected void onBarItemClick(int index) {
        if (index == IdRes.doc_data_rl) {
            IntentUtil.startActivity(UserManager.getActivityClass("MDocCardActivity"), recipeOrder.recipeOrderParentVo.docId);
            return;
        }
        if (index == IdRes.drug_hos_tv) {
            IntentUtil.startActivity(DrugShopActivity.class, recipeOrderId);
            return;
        }
        if (index == IdRes.drug_home_tv) {
            IntentUtil.startActivity(DrugPreAffirmOrderActivityNew2.class, recipeOrderId);
            return;
        }
        if (index == IdRes.drug_verify_tv) {
            showActionDialog(2);
            return;
        }
        if (index == IdRes.drug_know_tv) {
            showNoticeDialog();
            return;
        }
        if (index == IdRes.drug_serve_tv) {
            showActionDialog(3);
            return;
        }
        if (index == IdRes.drug_take_tv) {
            showActionDialog(1);
            return;
        }
        if (index == IdRes.drug_evaluate_tv) {
            IntentUtil.startActivity(UserManager.getActivityClass("MConsultEvaluate2Activity"), recipeOrderId, "3");
            return;
        }
        if (index == IdRes.order_logistics_tv) {
            // Requires a shipping record that carries a tracking number. The number is copied to
            // the clipboard before the tracking web page opens, so the user can paste it there.
            ExpressRes onlineShipping = recipeOrder.onlineShipping;
            if (onlineShipping == null) {
                ToastUtil.showToast("没有配送记录");
                return;
            }
            String logisticsNo = onlineShipping.logisticsNo;
            if (TextUtils.isEmpty(logisticsNo)) {
                ToastUtil.showToast("没有配送记录");
                return;
            }
            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clip.setText(logisticsNo);
            ToastUtil.showToast("快递单号已复制");
            ConsultTabParam param = new ConsultTabParam();
            param.url = "http://www.kuaidi100.com/";
            param.title = "查物流";
            param.type = 1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
            return;
        }
        if (index == IdRes.shop_phone_tv) {
            // shopPhone is set only by the 6200 result, so this button dials only after the
            // service-phone flow has fetched a number.
            if (TextUtils.isEmpty(shopPhone) || "-1".equals(shopPhone)) {
                ToastUtil.showToast("该店未设置电话");
                return;
            }
            IntentUtil.dialPhone(shopPhone);
            return;
        }
        if (index == IdRes.shop_map_tv) {

            return;
        }
    }

    /**
     * Order matters: every view is bound before hideAllViews touches it, and the loader starts
     * only after the views exist. EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_details_new2, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "总处方详情");
        setBarText(2, "查看病历");
        recipeOrderId = getStringExtra("arg0");
        //底部按钮
        operationLayout = findViewById(IdRes.durg_operation_rl);
        hospitalView = findViewById(IdRes.drug_hos_tv);
        homeView = findViewById(IdRes.drug_home_tv);
        verifyView = findViewById(IdRes.drug_verify_tv);
        knowView = findViewById(IdRes.drug_know_tv);
        serveView = findViewById(IdRes.drug_serve_tv);
        takeView = findViewById(IdRes.drug_take_tv);
        evaluateView = findViewById(IdRes.drug_evaluate_tv);
        hospitalView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        verifyView.setOnClickListener(this);
        knowView.setOnClickListener(this);
        serveView.setOnClickListener(this);
        takeView.setOnClickListener(this);
        evaluateView.setOnClickListener(this);

        dataList = findViewById(IdRes.rc_data);
        // Both constructor arguments are this activity.
        dataList.setLayoutManager(new DrugDetailsLayoutManager(this, this));
        // The adapter keeps the recipeOrderList instance, which fillOrderInfo later refills.
        recipeAdapter = new RecipeOrderAdapter(recipeOrderList, getResources(), this, dataList);
        dataList.setAdapter(recipeAdapter);

        bindOrderViews();
        bindPatientViews();
        bindSignViews();
        hideAllViews();

        detailPresenter = new DrugPreDetailsLoader(this);
        detailPresenter.setOrderId(recipeOrderId);
        doRequest();
        
        EventBus.getDefault().register(this);
    }

    /**
     * Runs the loader built in onCreate again; the result comes back under 700.
     */
    @Override
    protected void doRequest() {
        detailPresenter.execute();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the history page for the order's bizId and compatId. Concatenating with "" turns a
     * null bizId into the text "null".
     */
    @Override
    protected void onRightClick() {
        //历史病历
        RecipeOrderVO recipeOrderParentVo = recipeOrder.recipeOrderParentVo;
        String bizId = recipeOrderParentVo.bizId;
        String compatId = recipeOrderParentVo.compatId;
        IntentUtil.startActivity(DrugPreHistoryActivityNew2.class, bizId + "", compatId);
    }

    /**
     * Fills the doctor, drug list, patient and stamp views, then the buttons, then both take-mode
     * sections. Each section method returns early unless takeMode matches its own mode, so at most
     * one of them fills anything, and that one also fills prices and times.
     */
    private void fillOrderInfo() {
        RecipeOrderVO recipeOrderParentVo = recipeOrder.recipeOrderParentVo;
        //医生信息
        docNameView.setText(recipeOrderParentVo.docName);
        docTitleView.setText(recipeOrderParentVo.docTitle);
        String docAvatar = recipeOrderParentVo.docAvatar;
        ImageLoader2.loadImage(this, docAvatar, GenderUtil.getDocHeadRes(docAvatar), docAvatarView);
        String s = recipeOrderParentVo.hosName;
        if (s == null) {
            s = "";
        }
        // Hospital and department are joined by four spaces, and a missing part becomes empty.
        // Example: hosName null and deptName "内科" give "    内科".
        docHosView.setText(s + "    " + ((recipeOrderParentVo.deptName != null) ? recipeOrderParentVo.deptName : ""));
        //药品列表
        recipeOrderList.clear();
        // The whole list is replaced on each load, so a reload never appends duplicate drugs.
        recipeOrderList.addAll(recipeOrder.recipeOrderList);
        recipeAdapter.notifyDataSetChanged();
        //患者信息
        patNameView.setText("姓名：" + recipeOrderParentVo.compatName);
        patSexView.setText("性别：" + GenderUtil.getGenderText(recipeOrderParentVo.compatGender));
        patAgeView.setText("年龄：" + recipeOrderParentVo.compatAge);
        patIllView.setText("诊断：" + recipeOrderParentVo.diagnosis);
        String s1 = DateUtil.format(recipeOrderParentVo.createDate, DateUtil.DATE_FORMAT);
        patIllTimeView.setText("日期：" + s1);
        // Stamps arrive as Base64. An image is set only when decoding yields a bitmap, otherwise
        // the view keeps its previous image.
        Bitmap openBitmap = BitmapUtil.decodeBase64(recipeOrderParentVo.openStamp);
        if (openBitmap != null) {
            docSignatureView.setImageBitmap(openBitmap);
        }
        Bitmap auditBitmap = BitmapUtil.decodeBase64(recipeOrderParentVo.auditStamp);
        if (auditBitmap != null) {
            docDrugSignatureView.setImageBitmap(auditBitmap);
        }
        // Buttons are set before the sections are drawn; neither step depends on the other.
        updateButtonVisibility();
        String takeMode = recipeOrderParentVo.status;
        if ("PAY".equals(takeMode)
                || "SHIPPING".equals(takeMode)
                || "COMPLETE".equals(takeMode)
                || "COMMENT".equals(takeMode)) {
            showLogisticsInfo(recipeOrder.onlineShipping);
            showSelfTakeInfo(recipeOrderParentVo.takeHosInfo);
        } else {
            showLogisticsInfo(recipeOrder.onlineShipping);
            showSelfTakeInfo(recipeOrderParentVo.takeHosInfo);
        }
    }

    /**
     * Every amount is an integer number of hundredths of a yuan. intValue() drops any fraction,
     * then dividing by 100.0 gives yuan. Example: total 1250 and delivery 500 show "12.5元", "5.0元"
     * and paid "17.5元". The paid line adds only drugs and delivery; the coupon and points amounts
     * are shown on their own lines.
     */
    private void fillPriceInfo() {
        String drugTotalPrice = String.valueOf(recipeOrder.recipeOrderParentVo.getTotalPrice().intValue() / 100.0) + "元";
        CharSequence priceD = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"药品合计：", drugTotalPrice});
        drugsPriceView.setText(priceD);
        String expressPrice = String.valueOf(recipeOrder.recipeOrderParentVo.getLogisticsPrice().intValue() / 100.0) + "元";
        CharSequence priceE = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"配送费：", expressPrice});
        expressPriceView.setText(priceE);
        String realPriceText = String.valueOf(((double) recipeOrder.recipeOrderParentVo.getLogisticsPrice().intValue() + recipeOrder.recipeOrderParentVo.getTotalPrice().intValue()) / 100.0) + "元";
        CharSequence realPriceT = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"实付：", realPriceText});
        totalPriceView.setText(realPriceT);
        String s = String.valueOf(recipeOrder.recipeOrderParentVo.getCouponMoney().intValue() / 100.0) + "元";
        CharSequence text4 = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"优惠券：", s});
        discountsView.setText(text4);
        String text5 = String.valueOf(recipeOrder.recipeOrderParentVo.getPatIntegralNum().intValue() / 100.0) + "元";
        CharSequence xjf = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"}, new String[]{"积分抵扣：", text5});
        integralView.setText(xjf);
        pricesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 配送方式
     */

    private void showLogisticsInfo(ExpressRes onlineShipping) {
        // Does nothing unless there is a shipping record, the order is a delivery order, and the
        // status is PAY, SHIPPING, COMPLETE or COMMENT. Otherwise it sets the state text, shows
        // the tracking link and the receiver, fills prices, and builds a time list where the
        // shipped and completed lines appear only when those dates exist.
        if (onlineShipping == null) {
            return;
        }
        if (!"LOGISTICS".equals(recipeOrder.recipeOrderParentVo.takeMode)) {
            return;
        }
        String status = recipeOrder.recipeOrderParentVo.status;
        if (status == null) {
            status = "";
        }
        int statusIndex = -1;
        switch (status) {
            case "PAY":
                statusIndex = 0;
                break;
            case "SHIPPING":
                statusIndex = 1;
                break;
            case "COMPLETE":
                statusIndex = 2;
                break;
            case "COMMENT":
                statusIndex = 3;
                break;
        }
        switch (statusIndex) {
            case 0:
                orderStateView.setText("药品等待配送");
                logisticsView.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderStateView.setText("药品配送中");
                logisticsView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                // Rated orders show the same delivered text as completed ones.
                orderStateView.setText("药品已成功配送");
                logisticsView.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        orderStateLayout.setVisibility(View.VISIBLE);
        takeNameView.setText("收货人：" + onlineShipping.shippingName);
        String shippingMobile = onlineShipping.shippingMobile;
        takePhoneView.setText(shippingMobile);
        takeAddressView.setText(onlineShipping.shippingAddress);
        takeLayout.setVisibility(View.VISIBLE);

        fillPriceInfo();

        String msg = "创建时间：" + DateUtil.format(recipeOrder.recipeOrderParentVo.createDate, DateUtil.DATE_TIME_FORMAT)
                + "\n支付时间：" + DateUtil.format(recipeOrder.recipeOrderParentVo.payTime, DateUtil.DATE_TIME_FORMAT);
        Date takeTime = recipeOrder.recipeOrderParentVo.takeTime;
        if (takeTime != null) {
            msg += "\n发货时间：" + DateUtil.format(takeTime, DateUtil.DATE_TIME_FORMAT);
        }
        Date completeTime = recipeOrder.recipeOrderParentVo.completeTime;
        if (completeTime != null) {
            msg += "\n完成时间：" + DateUtil.format(completeTime, DateUtil.DATE_TIME_FORMAT);
        }
        orderMsgView.setText(msg);
        orderMsgView.setVisibility(View.VISIBLE);
    }

    //自取
    private void showSelfTakeInfo(SysHos takeHosInfo) {
        // Same gating as the delivery section, but for SELF orders with a pharmacy record. PAY and
        // SHIPPING both show the go-to-pharmacy text, and COMPLETE and COMMENT show the picked-up
        // text.
        if (takeHosInfo == null) {
            return;
        }
        if (!"SELF".equals(recipeOrder.recipeOrderParentVo.takeMode)) {
            return;
        }
        String status = recipeOrder.recipeOrderParentVo.status;
        if (status == null) {
            status = "";
        }
        int statusIndex = -1;
        switch (status) {
            case "PAY":
                statusIndex = 0;
                break;
            case "SHIPPING":
                statusIndex = 1;
                break;
            case "COMPLETE":
                statusIndex = 2;
                break;
            case "COMMENT":
                statusIndex = 3;
                break;
        }
        switch (statusIndex) {
            case 0:
            case 1:
                orderStateView.setText("请前往药店取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                orderStateView.setText("已成功取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        shopNameView.setText(takeHosInfo.hosName);
        shopAddressView.setText(takeHosInfo.hosAddress);
        shopLayout.setVisibility(View.VISIBLE);

        fillPriceInfo();

        // Unlike the delivery list, this one starts with the trade number and has only one
        // optional line, the pickup time.
        String msg =
                "订单编号：" + recipeOrder.recipeOrderParentVo.thirdTradeNo
                        + "\n创建时间：" + DateUtil.format(recipeOrder.recipeOrderParentVo.createDate, DateUtil.DATE_TIME_FORMAT)
                        + "\n预付款时间：" + DateUtil.format(recipeOrder.recipeOrderParentVo.payTime, DateUtil.DATE_TIME_FORMAT);
        Date takeTime = recipeOrder.recipeOrderParentVo.takeTime;
        if (takeTime != null) {
            msg += "\n取药时间：" + DateUtil.format(takeTime, DateUtil.DATE_TIME_FORMAT);
        }
        orderMsgView.setText(msg);
        orderMsgView.setVisibility(View.VISIBLE);
    }

    /**
     * Reacts only to events tagged with this class name whose index is 2. It shows loading, resets
     * every view and re-runs the loader, so the 700 result redraws the page from the server's
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if (!event.toCompareTag(DrugPreDetailsActivityNew2.class.getName())) {
            return;
        }
        if (event.index != 2) {
            return;
        }
        showLoading();
        hideAllViews();
        doRequest();
    }
}
