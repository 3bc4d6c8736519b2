/*
 * Shows one drug prescription order: its status, delivery or pickup details, doctor, patient, drug
 * list, prices and the actions allowed at its stage. onCreate builds the list with two headers and
 * a footer, hides every section, then runs PreDetailsTask. The reply arrives in handleServerError
 * as request code 700 and is stored in order. bindOrder then fills the views, with refreshButtons
 * and the bindLogistics/bindSelfTake pair choosing what to show from order.status and
 * order.takeMode. Bottom-bar buttons open confirmation dialogs whose confirm step sends
 * FetchConfirmTask; its reply (707) moves the order to COMPLETE locally. EventBus brings in reload
 * and comment-done events, and sends CodeEvents out to DrugPresActivity.
 */
package mroom.ui.activity.internet_drug;


import mroom.ui.activity.UserManager;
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

import modulebase.net.res.code.SysNews;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.activity.PicShowActivity;
import modulebase.ui.event.OtherEvent;

import modulebase.net.res.doc.DocRes;
import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.drugs.SysHos;
import mroom.net.res.express.ExpressRes;
import mroom.ui.activity.drugs.DrugPreAffirmOrderActivity;
import mroom.ui.activity.drugs.DrugPresActivity;
import mroom.ui.activity.drugs.DrugShopActivity;
import mroom.ui.activity.drugs.DrugShopLocationActivity;

import app.code.net.AgreementPresenter;
import app.code.net.CommentPresenter;
import app.image.BitmapUtil;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.ui.dialog.ConfirmDialog;
import lib.common.base.util.date.DateUtil;
import lib.common.util.text.format.SpanUtil;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.zensarel.FetchConfirmTask;
import app.zensarel.PreDetailsTask;
import app.adapter.prescription.WesternDrugAdapter;
import app.registration.event.CodeEvent;
import app.registration.event.SelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class DrugPreDetailsActivity2 extends ActionBarBaseActivity {

    /**
     * Order key read from the "arg0" extra in onCreate; sent with the detail, confirm and
     * evaluation requests and posted as the message of each CodeEvent.
     */
    private String orderId;
    /**
     * Null until the first detail reply (request code 700) sets it; each reload replaces it with
     * the new reply.
     */
    private RecipeOrderVO order;

    /**
     * Created once in onCreate with orderId; doRequest reruns it both for the first load and for
     * each reload.
     */
    private PreDetailsTask detailPresenter;

    /**
     * Hidden by hideAllSections and shown again only by refreshButtons for statuses that offer an
     * action.
     */
    private View operationLayout;//底部悬浮按钮父控件
    private TextView hosButton;
    private TextView homeButton;
    private TextView verifyButton;//确认取药
    private TextView knowButton;//取药须知
    private TextView serveButton;//客服
    private TextView takeButton;//确认收货
    private TextView evaluateButton;//评价

    //数据相关
    private ListView listView;
    private WesternDrugAdapter drugAdapter;

    /**
     * Built on first use and reused; showActionDialog rewrites its title, message and buttons each
     * time, and actionType records which prompt is showing.
     */
    private ConfirmDialog actionDialog;//操作对话框
    private CommentPresenter serviceCallDialog;//获取客服电话
    private FetchConfirmTask signDialog;//确认收货/取药请求

    //订单信息
    private View orderStateLayout;//状态布局
    private TextView orderStateTv;
    private TextView logisticsTv;

    private View takeLayout;//收货信息布局
    private TextView takeNameTv;
    private TextView takePhoneTv;
    private TextView takeAddressTv;

    private View shopLayout;//自取信息
    private TextView shopNameTv;
    private TextView shopAddressTv;

    //患者
    private TextView patNameTv;
    private TextView patSexTv;
    private TextView patAgeTv;
    private TextView patIllTv;
    private TextView patIllTimeTv;//日期
    //医生
    private ImageView docAvatarIv;
    private TextView docNameTv;
    private TextView docTitleTv;
    private TextView docHosTv;
    private ImageView openStampIv;//开处方戳
    private ImageView auditStampIv;//审方戳

    private TextView orderMsgTv;//订单详情

    //价格
    private LinearLayout pricesLayout;
    private TextView drugPriceTv;//药物价格
    private TextView expressPriceTv;//快递费
    private TextView totalPriceTv;//总价
    private TextView discountTv;//优惠券
    private TextView integralTv;//积分抵扣


    /**
     * Read from the "arg1" extra and passed on unchanged, together with orderId, when the
     * home-delivery button opens DrugPreAffirmOrderActivity.
     */
    private String affirmOrderArg;//确认订单需要的参数
    /**
     * 1 = confirm receipt, 2 = confirm pickup, 3 = call service; set by showActionDialog and read
     * in onCallbackStrings when the dialog answers.
     */
    protected int actionType;//操作类型
    /**
     * Empty means not fetched yet, so showActionDialog(3) requests it; "-1" marks a reply that had
     * no number, so later taps only toast instead of asking again.
     */
    private String servicePhone;//客服电话

    /**
     * Built on first use; its reply arrives under request code 901.
     */
    private AgreementPresenter noticeDialog;

    /**
     * Every detail section and bottom-bar button starts hidden here, so the binders and
     * refreshButtons only turn on what applies. It must run after the header and footer are
     * inflated, because pricesLayout and orderMsgTv come from the footer. It is also called before
     * each reload so sections from the old status disappear.
     */
    private void hideAllSections() {
        orderStateLayout.setVisibility(View.GONE);
        logisticsTv.setVisibility(View.GONE);
        takeLayout.setVisibility(View.GONE);
        shopLayout.setVisibility(View.GONE);
        pricesLayout.setVisibility(View.GONE);
        orderMsgTv.setVisibility(View.GONE);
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
     * The loading dialog shown here is dismissed when the notice reply comes back as request code
     * 901, which opens the notice page or reports failure.
     */
    private void showTakeNotice() {
        if (noticeDialog == null) {
            noticeDialog = new AgreementPresenter(this);
            noticeDialog.setNewsTitle("取药须知");
        }
        showLoadingDialog();
        noticeDialog.execute();
    }


    /**
     * Called on the confirm reply (707) to move the order to COMPLETE without reloading. Status is
     * set first so that bindSelfTake or bindLogistics take their COMPLETE branch and
     * refreshButtons shows the evaluate button. The return value becomes the CodeEvent code: SELF
     * gives 1, LOGISTICS gives 2, and any other take mode gives 0 and changes only the status.
     */
    private int completeByTakeMode() {
        order.status = "COMPLETE";
        String takeMode = order.takeMode;
        int ret = 0;
        if ("SELF".equals(takeMode)) {
            // The COMPLETE case of refreshButtons never hides these two, so the pickup buttons
            // shown for SHIPPING are removed here.
            verifyButton.setVisibility(View.GONE);
            knowButton.setVisibility(View.GONE);
            bindSelfTake(order.takeHosInfo);
            refreshButtons();
            ret = 1;
        } else if ("LOGISTICS".equals(takeMode)) {
            // Likewise the confirm-receipt button left over from SHIPPING is hidden here, while
            // the service button stays on for COMPLETE.
            takeButton.setVisibility(View.GONE);
            bindLogistics(order.onlineShipping);
            refreshButtons();
            ret = 2;
        }
        return ret;
    }

    /**
     * Added after the order header, so the patient block sits between the order/doctor block and
     * the drug rows; its views are looked up inside the inflated header.
     */
    private void addPatientHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_drug_pat, null);
        listView.addHeaderView(view);
        patNameTv = view.findViewById(IdRes.pat_name_tv);
        patSexTv = view.findViewById(IdRes.pat_sex_tv);
        patAgeTv = view.findViewById(IdRes.pat_age_tv);
        patIllTv = view.findViewById(IdRes.pat_ill_tv);
        patIllTimeTv = view.findViewById(IdRes.pat_ill_time_tv);
    }

    /**
     * Only the status and the bottom bar change here: the evaluate button goes, and refreshButtons
     * keeps only the service button for delivery orders.
     */
    private void markCommented() {
        //标为评论
        order.status = "COMMENT";
        evaluateButton.setVisibility(View.GONE);
        // Hiding the bar first matters for self-pickup orders: the COMMENT case of refreshButtons
        // sets nothing for them, so the bar stays hidden.
        operationLayout.setVisibility(View.GONE);
        refreshButtons();
    }

    /**
     * Footer under the drug rows that holds the prescriber and audit stamps, the price lines and
     * the order text; the price block and order text stay hidden by hideAllSections until a binder
     * fills them.
     */
    private void addPriceFooter() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_drug_details_foot, null);
        listView.addFooterView(view);
        openStampIv = view.findViewById(IdRes.doc_signature_iv);
        auditStampIv = view.findViewById(IdRes.doc_drug_signature_iv);
        pricesLayout = view.findViewById(IdRes.prices_ll);
        drugPriceTv = view.findViewById(IdRes.price_drugs_tv);
        expressPriceTv = view.findViewById(IdRes.price_express_tv);
        discountTv = view.findViewById(IdRes.price_discounts_tv);
        integralTv = view.findViewById(IdRes.price_integral_tv);
        totalPriceTv = view.findViewById(IdRes.price_total_tv);
        orderMsgTv = view.findViewById(IdRes.order_msg_tv);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the top header: order state, delivery receiver, pickup shop and doctor card. The
     * state, receiver and shop views are looked up through the activity, while the doctor views
     * come from the inflated view. The listeners cover the ids that onBarItemClick handles for
     * tracking, shop phone, map and doctor card.
     */
    private void addOrderHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_drug_details_head, null);
        listView.addHeaderView(view);
        orderStateLayout = findViewById(IdRes.order_state_ll);
        orderStateTv = findViewById(IdRes.order_state_tv);
        logisticsTv = findViewById(IdRes.order_logistics_tv);
        logisticsTv.setOnClickListener(this);

        takeLayout = findViewById(IdRes.drug_take_ll);
        takeNameTv = findViewById(IdRes.take_name_tv);
        takePhoneTv = findViewById(IdRes.take_phone_tv);
        takeAddressTv = findViewById(IdRes.take_adr_tv);

        shopLayout = findViewById(IdRes.shop_ll);
        shopNameTv = findViewById(IdRes.shop_name_tv);
        shopAddressTv = findViewById(IdRes.shop_adr_tv);

        findViewById(IdRes.shop_phone_tv).setOnClickListener(this);
        findViewById(IdRes.shop_map_tv).setOnClickListener(this);

        docAvatarIv = view.findViewById(IdRes.doc_iv);
        docNameTv = view.findViewById(IdRes.doc_name_tv);
        docTitleTv = view.findViewById(IdRes.doc_title_tv);
        docHosTv = view.findViewById(IdRes.doc_hos_tv);
        findViewById(IdRes.doc_data_rl).setOnClickListener(this);
    }

    /**
     * Turns bottom-bar buttons on or off from order.status and order.takeMode. It only touches the
     * buttons named in the matching case and never resets the rest, so it depends on
     * hideAllSections or the caller having hidden the others; an unknown status changes nothing. A
     * null status becomes "" because a switch on a null String throws NullPointerException.
     */
    private void refreshButtons() {
        String status = order.status;
        if (status == null) status = "";
        switch (status) {
            // Paid but not yet shipped: no action is offered, so the bar is hidden for either take
            // mode.
            case "PAY":
                //已支付
                String takeMode = order.takeMode;
                if ("SELF".equals(takeMode)) {
                    //自取
                    verifyButton.setVisibility(View.GONE);
                    knowButton.setVisibility(View.GONE);
                    operationLayout.setVisibility(View.GONE);
                } else if ("LOGISTICS".equals(takeMode)) {
                    //配送
                    serveButton.setVisibility(View.GONE);
                    operationLayout.setVisibility(View.GONE);
                }
                break;
            // Shipped: self-pickup shows confirm-pickup and the pickup notice; delivery shows
            // service and confirm-receipt.
            case "SHIPPING":
                //已发货
                takeMode = order.takeMode;
                if ("SELF".equals(takeMode)) {
                    //自取,则只能核对物品
                    verifyButton.setVisibility(View.VISIBLE);
                    knowButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                } else if ("LOGISTICS".equals(takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                    takeButton.setVisibility(View.VISIBLE);//再确认是否收取药品
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Reached both on load and from completeByTakeMode; evaluate is offered for both take
            // modes, service only for delivery.
            case "COMPLETE":
                //已取药
                if ("LOGISTICS".equals(order.takeMode))
                    serveButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
                break;
            // Awaiting audit: only the home-delivery button shows, which opens
            // DrugPreAffirmOrderActivity, and the pharmacy button is forced off.
            case "AUDIT":
                //待审核
                operationLayout.setVisibility(View.VISIBLE);
                hosButton.setVisibility(View.GONE);
                homeButton.setVisibility(View.VISIBLE);
                break;
            // Already evaluated: delivery orders keep only the service button, and self-pickup
            // orders get nothing here.
            case "COMMENT":
                takeMode = order.takeMode;
                if ("LOGISTICS".equals(takeMode)) {
                    //配送
                    serveButton.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Fills the doctor, drug list, patient and stamps from order. It then lets refreshButtons set
     * the bar and calls both binders. Only the binder whose take mode matches order.takeMode does
     * anything, so prices and order text are bound once.
     */
    private void bindOrder() {
        DocRes docRes = order.userDoc;
        docNameTv.setText(docRes.docName);
        docTitleTv.setText(docRes.docTitle);
        ImageLoader2.loadImage(this, docRes.docAvatar, GenderUtil.getDocHeadRes(docRes.getGender()), docAvatarIv);
        String hosName = docRes.hosName;
        // Null names become "" so the concatenation below does not print the word null.
        hosName = hosName == null ? "" : hosName;
        String deptName = docRes.deptName;
        deptName = deptName == null ? "" : deptName;
        docHosTv.setText(hosName + "    " + deptName);

        drugAdapter.setItems(order.drugList);

        drugAdapter.setRecipeType(order.orderType, "" + order.tcmDosage);

        patNameTv.setText("姓名：" + order.compatName);
        patSexTv.setText("性别：" + GenderUtil.getGenderText(order.compatGender));
        patAgeTv.setText("年龄：" + order.compatAge);
        patIllTv.setText("诊断：" + order.diagnosis);
        String createText = DateUtil.format(order.createDate, DateUtil.DATE_FORMAT);
        patIllTimeTv.setText("日期：" + createText);

        // Chinese-medicine orders replace the date line with one that also shows the dose count;
        // for example, tcmDosage 7 appends "贴数：7贴".
        if (TextUtils.equals("CHINESE_RECIPE", order.orderType)) {
            Integer tcmDosage = order.tcmDosage;
            patIllTimeTv.setText("日期：" + createText + "    贴数：" + tcmDosage + "贴");
        }

        // Stamps arrive as Base64 strings; an image is set only when decoding yields a bitmap, so
        // a missing or undecodable stamp leaves the footer image as it was.
        Bitmap map = BitmapUtil.decodeBase64(order.openStamp);
        if (map != null) openStampIv.setImageBitmap(map);
        map = BitmapUtil.decodeBase64(order.auditStamp);
        if (map != null) auditStampIv.setImageBitmap(map);

        refreshButtons();
        String state = order.status;
        Logger.log("status " + state);
        if ("PAY".equals(state) || "SHIPPING".equals(state)
                || "COMPLETE".equals(state) || "COMMENT".equals(state)) {
            bindLogistics(order.onlineShipping);
            bindSelfTake(order.takeHosInfo);
        } else {
            bindLogistics(order.onlineShipping);
            bindSelfTake(order.takeHosInfo);
        }
    }

    /**
     * Each amount is read as a whole number of hundredths and shown in yuan. intValue drops any
     * fraction, then dividing by 100.0 gives, for example, 1999 → 19.99 → "19.99元" and 1200 →
     * "12.0元". Each label is drawn in #333333 and its amount in #FFC149.
     */
    private void bindPrices() {
        double pf = order.getTotalPrice().intValue();
        String price = String.valueOf(pf / 100.0) + "元";
        Spanned text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"药品合计：", price});
        drugPriceTv.setText(text);
        pf = order.getLogisticsPrice().intValue();
        price = String.valueOf(pf / 100.0) + "元";
        text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"配送费：", price});
        expressPriceTv.setText(text);
        pf = order.getPayAmount().intValue();
        price = String.valueOf(pf / 100.0) + "元";
        text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"实付：", price});
        totalPriceTv.setText(text);
        pf = order.getCouponMoney().intValue();
        price = String.valueOf(pf / 100.0) + "元";
        text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"优惠券：", price});
        discountTv.setText(text);
        pf = order.getPatIntegralNum().intValue();
        price = String.valueOf(pf / 100.0) + "元";
        text = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"积分抵扣：", price});
        integralTv.setText(text);
        // The price block becomes visible only through a binder that reached a known status, since
        // both bindLogistics and bindSelfTake call this method after their status switch.
        pricesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Answer from actionDialog; only which == 2 acts. For actionType 1 or 2 it sends the confirm
     * request for orderId, whose reply comes back as 707; for 3 it dials the service number.
     */
    @Override
    public void onCallbackStrings(int type, int which, String... arg) {
        if (which == 2) {
            if (actionType == 1 || actionType == 2) {
                // Created once and reused; orderId is set again before each run.
                if (signDialog == null) {
                    signDialog = new FetchConfirmTask(this);
                }
                signDialog.setOrderId(orderId);
                showLoadingDialog();
                signDialog.execute();
                // Returns so that a confirm action never reaches the call branch below.
                return;
            }
        }
        if (which == 2) {
            if (actionType == 3) {
                //电话
                IntentUtil.dialPhone(servicePhone);
            }
        }
    }


    /**
     * Dispatches every request reply by code, not only failures: 700 details, 701 load failure,
     * 901 notice, 6200 service phone, 707 confirm done. Codes 708, 902 and 6301 only close the
     * loading dialog. super always runs last, with dsc possibly rewritten.
     */
    @Override
    public void handleServerError(int requestCode, Object t, String errCode, String dsc) {
        switch (requestCode) {
            case 700://详情
                // On a reload through SelectEvent this replaces order and rebinds after
                // hideAllSections has already cleared the old sections.
                order = (RecipeOrderVO) t;
                bindOrder();
                hideLoading();
                break;
            case 701:
                loadingFailed();
                break;
            case 901://获取协议
                dismissLoading();
                SysNews news = (SysNews) t;
                if (news == null) {
                    // A null notice rewrites dsc so that the super call below receives the failure
                    // text.
                    dsc = "获取协议失败";
                } else {
                    ConsultTabParam tabParam = new ConsultTabParam();
                    // URL notices open as a page (type 1 with url); any other type passes inline
                    // content (type 2).
                    if ("URL".equals(news.newsType)) {
                        tabParam.url = news.sourceUrl;
                        tabParam.title = news.title;
                        tabParam.type = 1;
                    } else {
                        tabParam.content = news.content;
                        tabParam.type = 2;
                        tabParam.title = news.title;
                    }
                    IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, tabParam);
                }
                break;
            case 708:
                dismissLoading();
                break;
            case 902:
                dismissLoading();
                break;
            case 6200://客服电话
                dismissLoading();
                servicePhone = (String) t;
                // An empty reply is stored as "-1" so showActionDialog(3) only toasts next time; a
                // real number reopens the dialog, which now takes its call branch.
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
            case 707:
                // Confirm succeeded: the local order becomes COMPLETE and DrugPresActivity is told
                // through a CodeEvent with code 1 for pickup, 2 for delivery or 0 for another take
                // mode, and orderId as the message.
                int code = completeByTakeMode();
                CodeEvent codeEvent = new CodeEvent();
                codeEvent.code = code;
                codeEvent.cls = DrugPresActivity.class;
                codeEvent.message = orderId;
                EventBus.getDefault().post(codeEvent);
                dismissLoading();
                break;
        }
        super.handleServerError(requestCode, t, errCode, dsc);
    }

    /**
     * Click handler for the bar and for the views given this listener in onCreate and
     * addOrderHeader, branching on view id.
     */
    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.doc_data_rl) {
            //医生信息
            IntentUtil.startActivity(
                    UserManager.getActivityClass("MDocCardActivity"),
                    order.docId);
        } else if (id == IdRes.tv_recipe) {
            // Order may still be null before the first detail reply, and nothing opens without an
            // image url.
            if (order != null) {
                if (!TextUtils.isEmpty(order.recipePdfJpgUrl)) {
                    IntentUtil.startActivity(
                            PicShowActivity.class,
                            "" + order.recipePdfJpgUrl);
                }
            }
        } else if (id == IdRes.drug_hos_tv) {
            IntentUtil.startActivity(DrugShopActivity.class, orderId);
        } else if (id == IdRes.drug_home_tv) {
            //button 配送
            IntentUtil.startActivity(DrugPreAffirmOrderActivity.class, orderId, affirmOrderArg);
        } else if (id == IdRes.drug_verify_tv) {
            //按钮 确认取药
            showActionDialog(2);
        } else if (id == IdRes.drug_know_tv) {
            //按钮 取药须知
            showTakeNotice();
        } else if (id == IdRes.drug_serve_tv) {
            //按钮 联系客服
            showActionDialog(3);
        } else if (id == IdRes.drug_take_tv) {
            //按钮 确认收货
            showActionDialog(1);
        } else if (id == IdRes.drug_evaluate_tv) {
            //按钮 评价
            IntentUtil.startActivity(
                    UserManager.getActivityClass("MConsultEvaluate2Activity"),
                    orderId, "2");
        } else if (id == IdRes.order_logistics_tv) {
            //查物流
            if (order.onlineShipping == null) {
                ToastUtil.showToast("没有配送记录");
                return;
            }
            // A missing shipping record or an empty tracking number stops here with a toast.
            String no = order.onlineShipping.logisticsNo;
            if (TextUtils.isEmpty(no)) {
                ToastUtil.showToast("没有配送记录");
                return;
            }
            // The tracking number goes to the clipboard before the tracking page opens, so it can
            // be pasted there.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(no);
            ToastUtil.showToast("快递单号已复制");
            ConsultTabParam tabParam = new ConsultTabParam();
            tabParam.url = "http://www.kuaidi100.com/";
            tabParam.title = "查物流";
            tabParam.type = 1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, tabParam);
        } else if (id == IdRes.shop_phone_tv) {
            //商店电话
            String takeHosInfo = order.takeHosInfo.hosPhone;
            if (TextUtils.isEmpty(takeHosInfo)) {
                ToastUtil.showToast("该店未设置电话");
                return;
            }
            IntentUtil.dialPhone(takeHosInfo);
        } else if (id == IdRes.shop_map_tv) {
            //导航
            IntentUtil.startActivityWithBundle(
                    DrugShopLocationActivity.class,
                    order.takeHosInfo);
        }
    }

    /**
     * Base-class request hook; here it reruns the single detail request, whose reply is handled as
     * 700 or 701.
     */
    @Override
    protected void doRequest() {
        detailPresenter.execute();
    }

    /**
     * actionType is set before anything else so onCallbackStrings knows which prompt was answered.
     */
    protected void showActionDialog(int which) {
        actionType = which;
        if (actionDialog == null) {
            actionDialog = new ConfirmDialog(this);
            actionDialog.setListener(this);
            actionDialog.setContentGravity(Gravity.CENTER);
            actionDialog.setContentColor(0xFF666666);
            actionDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        switch (which) {
            case 1://确认收货
                actionDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认收货");
                actionDialog.setButtons("稍后确认", "确认收货");
                break;
            case 2://确认取药
                actionDialog.setTitleAndMessage("提示", "请确认药品种类和数量与订单一致后再确认取药");
                actionDialog.setButtons("稍后确认", "确认取药");
                break;
            case 3://拨打客服
                if (serviceCallDialog == null) {
                    serviceCallDialog = new CommentPresenter(this);
                }
                // A first tap with no phone fetches it and returns without showing the dialog; the
                // 6200 reply calls back here once a number is known. For example: servicePhone
                // empty → request → reply "123" stored → showActionDialog(3) shows "拨打客服电话"
                // followed by 123.
                if (TextUtils.isEmpty(servicePhone)) {
                    //需要发起请求
                    showLoadingDialog();
                    serviceCallDialog.useHosTelNumber();
                    serviceCallDialog.execute();
                    return;
                } else if ("-1".equals(servicePhone)) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    return;
                }
                String text = "拨打客服电话\n\n" + servicePhone;
                actionDialog.setMessage(text);
                actionDialog.setButtons("取消", "拨打");
                break;
        }
        actionDialog.show();
    }

    /**
     * Reacts only to an OtherEvent tagged with this class and of type 1. It marks the order as
     * commented and posts code 3 with orderId to DrugPresActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OtherEvent event) {
        if (!event.toCompareTag(DrugPreDetailsActivity2.class.getName())) return;
        if (event.type != 1) return;
        markCommented();//标为评论
        CodeEvent codeEvent = new CodeEvent();
        codeEvent.code = 3;//完成且评论
        codeEvent.cls = DrugPresActivity.class;
        codeEvent.message = orderId;
        EventBus.getDefault().post(codeEvent);
    }

    /**
     * Order of steps matters. Views and listeners are bound first, then the headers and footer are
     * added so their fields exist, then hideAllSections hides everything, and only then does the
     * detail request start. The activity subscribes to EventBus at the end and unsubscribes in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_details2, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "处方详情");
        orderId = getStringExtra("arg0");
        affirmOrderArg = getStringExtra("arg1");
        //底部
        operationLayout = findViewById(IdRes.durg_operation_rl);
        hosButton = findViewById(IdRes.drug_hos_tv);
        homeButton = findViewById(IdRes.drug_home_tv);
        verifyButton = findViewById(IdRes.drug_verify_tv);
        knowButton = findViewById(IdRes.drug_know_tv);
        serveButton = findViewById(IdRes.drug_serve_tv);
        takeButton = findViewById(IdRes.drug_take_tv);
        evaluateButton = findViewById(IdRes.drug_evaluate_tv);
        findViewById(IdRes.tv_recipe).setOnClickListener(this);
        hosButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        knowButton.setOnClickListener(this);
        serveButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
        //数据相关
        listView = findViewById(IdRes.lv);
        drugAdapter = new WesternDrugAdapter();
        listView.setAdapter(drugAdapter);

        addOrderHeader();
        addPatientHeader();
        addPriceFooter();

        hideAllSections();

        detailPresenter = new PreDetailsTask(this);
        detailPresenter.setOrderId(orderId);
        doRequest();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The right bar item opens the prescription PDF with its url, a title and order.id; it does
     * nothing before details load or when there is no url.
     */
    @Override
    protected void onRightClick() {
        if (order != null) {
            if (!TextUtils.isEmpty(order.recipePdfUrl)) {
                Logger.logWithTag("ril ", order.recipePdfUrl);
                IntentUtil.startActivity(
                        UserManager.getActivityClass("PdfActivityShowSign"),
                        "" + order.recipePdfUrl, "处方PDF", order.id);
            }
        }
    }

    /**
     * 配送订单：状态、收货信息、价格条与订单详情
     *
     * @param shippingRes
     */
    private void bindLogistics(ExpressRes shippingRes) {
        // Nothing is shown without a shipping record or for an order that is not a delivery.
        if (shippingRes == null) return;
        if (!"LOGISTICS".equals(order.takeMode)) return;
        String state = order.status;
        if (state == null) state = "";
        switch (state) {
            case "PAY":
                //已支付，待发货
                orderStateTv.setText("药品等待配送");
                logisticsTv.setVisibility(View.VISIBLE);
                break;
            case "SHIPPING":
                orderStateTv.setText("药品配送中");
                logisticsTv.setVisibility(View.VISIBLE);
                break;
            case "COMPLETE":
            case "COMMENT":
                orderStateTv.setText("药品已成功配送");
                logisticsTv.setVisibility(View.VISIBLE);
                break;
            // Statuses such as AUDIT return before any section is shown, leaving them hidden.
            default:
                return;
        }
        orderStateLayout.setVisibility(View.VISIBLE);
        //收货信息
        takeNameTv.setText("收货人：" + shippingRes.shippingName);
        takePhoneTv.setText(shippingRes.shippingMobile);
        takeAddressTv.setText(shippingRes.shippingAddress);
        takeLayout.setVisibility(View.VISIBLE);
        //价格条目
        bindPrices();
        //详情条目
        String str = "订单编号：" + order.thirdTradeNo +
                "\n创建时间：" + DateUtil.format(order.createDate, DateUtil.DATE_TIME_FORMAT) +
                "\n支付时间：" + DateUtil.format(order.payTime, DateUtil.DATE_TIME_FORMAT);
        // Shipping and completion times are appended only when present, so a PAY order shows just
        // its number, creation time and payment time.
        if (order.takeTime != null)
            str += "\n发货时间：" + DateUtil.format(order.takeTime, DateUtil.DATE_TIME_FORMAT);
        if (order.completeTime != null)
            str += "\n完成时间：" + DateUtil.format(order.completeTime, DateUtil.DATE_TIME_FORMAT);
        orderMsgTv.setText(str);
        orderMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * Reload trigger: only a SelectEvent tagged with this class and with index 2. Sections are
     * hidden first so the new status rebinds from a clean state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent ev) {
        if (!ev.toCompareTag(DrugPreDetailsActivity2.class.getName())) return;
        if (ev.index != 2) return;
        showLoading();
        hideAllSections();
        doRequest();
    }

    /**
     * Pickup counterpart of bindLogistics, run only with shop info and a SELF order. PAY and
     * SHIPPING show the go-to-shop text, COMPLETE and COMMENT show picked up, and any other status
     * returns with everything hidden.
     */
    private void bindSelfTake(SysHos hos) {
        if (hos == null) return;
        if (!"SELF".equals(order.takeMode)) return;
        String state = order.status;
        if (state == null) state = "";
        switch (state) {
            case "PAY":
                //已支付
            case "SHIPPING":
                orderStateTv.setText("请前往药店取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;
            case "COMPLETE":
            case "COMMENT":
                orderStateTv.setText("已成功取药");
                orderStateLayout.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        // Shop name and address fill the pickup block; the phone and map links read
        // order.takeHosInfo again when tapped.
        shopNameTv.setText(hos.hosName);
        shopAddressTv.setText(hos.hosAddress);
        shopLayout.setVisibility(View.VISIBLE);

        //价格条目
        bindPrices();
        //详情条目
        String str = "订单编号：" + order.thirdTradeNo +
                "\n创建时间：" + DateUtil.format(order.createDate, DateUtil.DATE_TIME_FORMAT) +
                "\n预付款时间：" + DateUtil.format(order.payTime, DateUtil.DATE_TIME_FORMAT);
        // The pickup time is appended only when takeTime is set.
        if (order.takeTime != null)
            str += "\n取药时间：" + DateUtil.format(order.takeTime, DateUtil.DATE_TIME_FORMAT);
        orderMsgTv.setText(str);
        orderMsgTv.setVisibility(View.VISIBLE);
    }


}
