/*
 * Shows one booking passed in as the "bean" extra and keeps the screen in step with it. onCreate
 * binds the views, draws the order through initData, then asks for the case record of order.ddid.
 * Replies come back through handleServerError, chosen by the request code in what. EventBus events
 * from other screens patch the order or record and redraw it. initData can run many times, so each
 * pass hides every state-dependent view first, and an unpaid order drives a one-second
 * CountDownHandler that writes the remaining time back into the order.
 */
package mroom.ui.activity.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;

import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.image.BarcodeHelper;
import app.picker2.ImagePicker;
import app.util.AppHelper;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBaseCodeActivity;

import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.net.res.video.VideoInfo;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.MRoomRegisterDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.order3.CancelOrderTask;
import app.order3.OrderCallNumberTask;
import app.registration2.RegistrationDetails;
import app.registration.ui.AttachmentAdapter;
import app.pay2.RegistrationInfo;
import app.registration.event.BespeakListEvent;
import app.registration.event.RegistrationEvent;
import app.registration.event.TextEvent;

import app.video.launch.VideoLauncher;
import app.video.engine.VideoManager;

/**
 * 预约详情界面
 */
public class MRoomOrderDetailActivity extends ActionBarBaseActivity {
    /*订单详情布局*/
    TextView caseNoTv, hospitalTv, deptTv, doctorTv,orderStateTv,priceTv, visitTimeTv,
            payTv, passwordTv,payTimeTv, patientTv, patientNumberTv, patientPhoneTv, dataPayTv;

    /**
     * Price-out and discount rows; they are shown only when order.zfzt is "0" (see the end of
     * initData).
     */
    private View discountLayout, priceOutLayout;
    private TextView priceOutTv, discountTv;
    /**
     * Action cards; every initData pass hides them and then shows the ones the order state needs.
     */
    View orderTypeLayout, videoTestCard, videoCard, dataCard, cancelCard;

    private TextView diseaseDescTv, presentingComplaintTv, pastHistoryTv, familyHistoryTv, allergyHistoryTv;
    TextView orderTimeTv;
    private AttachmentAdapter imageAdapter;
    ImageView codeImage;

    private View payTypeLayout;

    private View addressLayout;
    private TextView addressTv, addressUpdateTv;

    /**病历号*/
    private String caseNo;
    /**当天日期字符串*/
    private String dateStr = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);

    /** 预约详情信息*/
    private GhBespeakList order;
    /** 病历接口相关 */
    private RegistrationDetails presenter;
    /** 病历详情数据 */
    private RegistrationDataRes registrationData;

    private ConfirmDialog cancelDialog;
    /**
     * Created on the first confirmed cancel and reused after that.
     */
    private CancelOrderTask visitHelper;

    /**
     * Used only for state-6 orders, to ask for the current call number once the case record has
     * arrived.
     */
    private OrderCallNumberTask helper;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so ticks run there and can touch views directly.
     */
    private CountDownHandler countDownHandler = new CountDownHandler();
    private TextView callNumberTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_order_detail, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "我的预约");
        addressLayout = findViewById(IdRes.ll_address);
        addressTv = (TextView) findViewById(IdRes.tv_address);
        addressUpdateTv = (TextView) findViewById(IdRes.tv_address_update);
        addressUpdateTv.setOnClickListener(this);

        payTypeLayout = findViewById(IdRes.ll_pay_type);

        orderTypeLayout = findViewById(IdRes.order_type_ll);
        cancelCard = findViewById(IdRes.order_cancel_card);
        videoTestCard = findViewById(IdRes.order_video_test_card);
        videoCard = findViewById(IdRes.order_video_card);
        dataCard = findViewById(IdRes.order_data_card);

        cancelCard.setOnClickListener(this);
        dataCard.setOnClickListener(this);
        videoTestCard.setOnClickListener(this);
        videoCard.setOnClickListener(this);

        payTimeTv = (TextView) findViewById(IdRes.order_pay_time_tv);
        dataPayTv = (TextView) findViewById(IdRes.order_data_pay);

        // 订单详情
        codeImage = (ImageView) findViewById(IdRes.order_code_iv);
        caseNoTv = (TextView) findViewById(IdRes.order_code_tv);
        orderTimeTv = (TextView) findViewById(IdRes.order_time_tv);
        orderStateTv = (TextView) findViewById(IdRes.order_state_tv);
        visitTimeTv = (TextView) findViewById(IdRes.time_tv);
        hospitalTv = (TextView) findViewById(IdRes.order_hos_tv);
        deptTv = (TextView) findViewById(IdRes.order_dept_tv);
        doctorTv = (TextView) findViewById(IdRes.order_doc_tv);
        priceTv = (TextView) findViewById(IdRes.order_price_tv);
        payTv = (TextView) findViewById(IdRes.order_pay_tv);
        passwordTv = (TextView) findViewById(IdRes.order_password_tv);

        patientTv = (TextView) findViewById(IdRes.order_pat_tv);
        patientNumberTv = (TextView)findViewById(IdRes.order_pat_number_tv);
        patientPhoneTv = (TextView) findViewById(IdRes.order_pat_phone_tv);

        discountLayout = findViewById(IdRes.order_discount_ll);
        priceOutLayout = findViewById(IdRes.order_price_out_ll);
        priceOutTv = (TextView) findViewById(IdRes.order_price_out_tv);
        discountTv = (TextView) findViewById(IdRes.order_discount_tv);
        callNumberTv = (TextView) findViewById(IdRes.call_number_tv);

        dataPayTv.setOnClickListener(this);

        findViewById(IdRes.order_code_iv).setOnClickListener(this);
        findViewById(IdRes.history_ill_ll).setOnClickListener(this);
        findViewById(IdRes.history_past_ll).setOnClickListener(this);
        findViewById(IdRes.history_family_ll).setOnClickListener(this);

        findViewById(IdRes.history_allergic_ll).setOnClickListener(this);

        RecyclerView rv = (RecyclerView) findViewById(IdRes.rv);
        // 附件
        imageAdapter = new AttachmentAdapter(this, rv, 0, new ImagePicker(this));
        imageAdapter.setClickEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setAdapter(imageAdapter);
        diseaseDescTv = ((TextView) findViewById(IdRes.history_ill_details_tv));
        presentingComplaintTv = ((TextView) findViewById(IdRes.history_ill_tv));
        pastHistoryTv = ((TextView) findViewById(IdRes.history_past_tv));
        familyHistoryTv = ((TextView) findViewById(IdRes.history_family_tv));
        allergyHistoryTv = ((TextView) findViewById(IdRes.history_allergic_tv));
        // The order must be present: initData and the presenter setup read it with no null check.
        order = (GhBespeakList) getSerializableExtra("bean");
        // Order fields are drawn before the request so the screen is filled while the case record
        // loads; the presenter needs the id before doRequest runs.
        initData();
        presenter = new RegistrationDetails(this);
        presenter.setId(order.ddid);
        helper = new OrderCallNumberTask(this);
        doRequest();
        // Registered last and unregistered in onDestroy; the three onBack handlers below then
        // receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        // Re-runs the case-record query for order.ddid; a RegistrationDataRes reply is handled
        // under code 1 in handleServerError.
        presenter.execute();
    }

    public void initData() {
        // With no shipping address the block is hidden; otherwise it shows name, masked phone, and
        // then the address on a second line.
        if(TextUtils.isEmpty(order.shippingAddress)){
            addressLayout.setVisibility(View.GONE);
        }else {
            addressLayout.setVisibility(View.VISIBLE);

            addressTv.setText(order.shippingName + "  " +
                    AppHelper.maskPhone(order.shippingMobile) + "\n" + order.shippingAddress);
        }

        caseNo = order.getJzkh();

        // The pay-type row appears only for bookType "2".
        if (!TextUtils.isEmpty(order.bookType) && TextUtils.equals("2",order.bookType)) {
            payTypeLayout.setVisibility(View.VISIBLE);
        } else {
            payTypeLayout.setVisibility(View.GONE);
        }


        // A 600×210 barcode is drawn only when a case number exists; with none, the text falls
        // back to "暂无" below.
        if(!TextUtils.isEmpty(caseNo)){
            Bitmap bitmap = BarcodeHelper.createBarcode(this,
                    caseNo, 600, 210, false);
            codeImage.setImageBitmap(bitmap);
            codeImage.setOnClickListener(this);
        }

        String caseNoText = caseNo;
        if (TextUtils.isEmpty(caseNo)) caseNoText = "暂无";

        caseNoTv.setText("病案号：" + caseNoText);
        orderTimeTv.setText(order.getTime(dateStr) + " " + order.getYyxh() + "号");
        // When estimatedTime is set, it replaces the text written just above, so the time sits
        // between the date and the queue number, e.g. "<date> <time> 12号".
        if (!TextUtils.isEmpty(order.estimatedTime)) {
            orderTimeTv.setText(order.getTime(dateStr) + " " + order.estimatedTime + " " + order.getYyxh() + "号");
        }

        visitTimeTv.setText("预估就诊时间：" + order.getHysj() + "  (以医院实际情况为准)");

        visitTimeTv.setVisibility(View.GONE);
        hospitalTv.setText("示例诊所");
        deptTv.setText(order.GetKsmc());
        doctorTv.setText(order.getYsmc());
        priceTv.setText(order.getGhf() + "元");
        payTv.setText("线上支付");

        passwordTv.setText(order.qhmm);

        patientTv.setText(order.getPatInfo());
        patientNumberTv.setText(order.getZjhm());
        patientPhoneTv.setText(order.getSjh());
        // Hide everything first so a later pass, after a cancel or payment event, starts clean.
        // addressUpdateTv is not in this reset; each listed case sets it itself.
        cancelCard.setVisibility(View.GONE);
        videoTestCard.setVisibility(View.GONE);
        videoCard.setVisibility(View.GONE);
        dataCard.setVisibility(View.GONE);
        callNumberTv.setVisibility(View.GONE);

        dataPayTv.setVisibility(View.GONE);
        payTimeTv.setVisibility(View.GONE);
        orderTypeLayout.setVisibility(View.GONE);

        // A state not listed here leaves every card hidden and keeps the previous status text.
        switch (order.getOrderSateType()){
            case 0: //未支付
                dataPayTv.setVisibility(View.VISIBLE);
                payTimeTv.setVisibility(View.VISIBLE);
                orderStateTv.setText("待支付");
                int time = order.getTimeInt();
                // Draws the remaining time at once. The handler starts only for a positive count,
                // and start() ignores repeat calls while running, so redraws do not stack ticks.
                updatePayCountdown();
                if (time > 0){
                    countDownHandler.start();
                }
                orderTypeLayout.setVisibility(View.VISIBLE);
                cancelCard.setVisibility(View.VISIBLE);
                addressUpdateTv.setVisibility(View.VISIBLE);
                break;
            case 1: //待就诊
                videoTestCard.setVisibility(View.VISIBLE);
                dataCard.setVisibility(View.VISIBLE);
                orderStateTv.setText("待就诊");
                cancelCard.setSelected(true);
                cancelCard.setVisibility(View.VISIBLE);
                orderTypeLayout.setVisibility(View.VISIBLE);
                addressUpdateTv.setVisibility(View.VISIBLE);
                break;

            case 2: //结束
            case 3: //已完成
                orderStateTv.setText("已结束");
                addressUpdateTv.setVisibility(View.GONE);
                break;

            case 4: // 已退号
                orderStateTv.setText("已退号");
                addressUpdateTv.setVisibility(View.GONE);
                break;
            case 5: // 挂号失败
                orderStateTv.setText("挂号失败");
                addressUpdateTv.setVisibility(View.GONE);
                break;
            case 6: //线上就诊 待就诊
                if(!TextUtils.isEmpty(order.callingNo)){

                }
                orderStateTv.setText("待就诊");
                videoCard.setVisibility(View.GONE);
                cancelCard.setVisibility(View.VISIBLE);
                orderTypeLayout.setVisibility(View.VISIBLE);
                addressUpdateTv.setVisibility(View.VISIBLE);
                break;
            case 7: // 已取消
                orderStateTv.setText("已取消");
                addressUpdateTv.setVisibility(View.GONE);
                break;
            case 10: // 待审核
                videoTestCard.setVisibility(View.VISIBLE);
                dataCard.setVisibility(View.VISIBLE);
                orderStateTv.setText("待审核");
                cancelCard.setSelected(true);
                cancelCard.setVisibility(View.VISIBLE);
                orderTypeLayout.setVisibility(View.VISIBLE);
                addressUpdateTv.setVisibility(View.VISIBLE);

                break;
            case 11: // 审核失败
                orderStateTv.setText("审核失败");
                addressUpdateTv.setVisibility(View.GONE);
                break;
            case 12: // 退款成功
                orderStateTv.setText("退款成功");
                addressUpdateTv.setVisibility(View.GONE);
                break;
        }
        // Any flag other than "0" hides both price rows and returns early, which also skips the
        // cancel-card rule at the end.
        if(!"0".equals(order.zfzt)){
            priceOutLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            return;
        }

        // A missing or unparsable coupon counts as 0.0, which hides the discount row; a coupon of
        // "5" shows "-5.0元".
        double couponmoney = NumberUtil.parseDouble(order.couponmoney, 0.0);
        String discountText = "";
        if(couponmoney > 0){
            discountText = "-" + couponmoney + "元";
        }
        discountTv.setText(discountText);
        discountLayout.setVisibility(couponmoney > 0 ? View.VISIBLE : View.GONE);

        // Fee minus coupon, worked in cents. For example, a fee of "20" with a coupon of 5 gives
        // (2000 - 500) / 100 = 15.0, shown as "15.0元". A zero or negative result leaves the text
        // empty, but the row stays visible.
        double priceOut = (NumberUtil.parseDouble(order.getGhf(), 0.0) * 100 - couponmoney * 100) / 100;
        String priceOutText = "";
        if(priceOut > 0){
            priceOutText = priceOut + "元";
        }

        priceOutTv.setText(priceOutText);
        priceOutLayout.setVisibility(View.VISIBLE);
        // For flag-"0" orders this overrides whatever the switch chose: isVisitDoctor "1" hides
        // the cancel card, and any other value shows it selected.
        if(TextUtils.equals("1", order.isVisitDoctor)){
            cancelCard.setVisibility(View.GONE);
        }else {
            cancelCard.setSelected(true);
            cancelCard.setVisibility(View.VISIBLE);
        }
    }

    private void updatePayCountdown() {
        // Only state-0 orders show the countdown. The handler calls this on every tick, so the
        // check also hides the line if the state has changed since.
        if (order.getOrderSateType() != 0){
            payTimeTv.setVisibility(View.GONE);
            return;
        }
        payTimeTv.setVisibility(View.VISIBLE);
        int timeInt = order.getTimeInt();
        // At zero or below, the order is shown as cancelled and the action row is hidden; no
        // request is sent from here.
        if (timeInt <= 0){
            orderTypeLayout.setVisibility(View.GONE);
            orderStateTv.setText("已取消");
        }else {
            String time = DateUtil.formatSeconds(timeInt);
            // Three colored segments, with the formatted remaining time as the middle, highlighted
            // one.
            Spanned spanned = SpanUtil.getColorSpanned(new String[]{"#333333", "#FCCC35", "#333333"}, new String[]{"请在", time, "内完成支付"});

            payTimeTv.setText(spanned);
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        // Click dispatcher keyed by view id, covering the views that registered this activity as
        // their listener in onCreate.
        if(id == IdRes.tv_address_update){
            IntentUtil.startActivityWithBundle(MRoomOrderAddressUpdateActivity.class,order);
        } else if(id == IdRes.order_code_iv){
            IntentUtil.startActivity(MBaseCodeActivity.class,caseNo);
        }else if(id == IdRes.order_cancel_card){ // 取消预约
            showCancelDialog();
        }else if(id == IdRes.order_video_test_card){
            // 做视频测试
            VideoLauncher.startVideoActivity();
        }else if(id == IdRes.order_video_card){
            // 进入就诊
            IntentUtil.startActivityWithBundle(MRoomWaitActivity.class, order);
        }else if(id == IdRes.order_data_card){
            // 诊前准备
            IntentUtil.startActivityWithBundle(MRoomRegisterDataActivity.class, registrationData,order.ddid,"2", order.getZjhm());
        }else if(id == IdRes.history_ill_ll){
            // Each history row opens MRoomOrderHistoryActivity with a title and the text currently
            // in that row, so it shows the latest showDiseaseInfo result.
            IntentUtil.startActivity(MRoomOrderHistoryActivity.class,"所患疾病",presentingComplaintTv.getText().toString());
        }else if(id == IdRes.history_past_ll){
            IntentUtil.startActivity(MRoomOrderHistoryActivity.class,"既往史",pastHistoryTv.getText().toString());
        }else if(id == IdRes.history_family_ll){
            IntentUtil.startActivity(MRoomOrderHistoryActivity.class,"家族史",familyHistoryTv.getText().toString());
        }else if(id == IdRes.history_allergic_ll){
            IntentUtil.startActivity(MRoomOrderHistoryActivity.class,"过敏史",allergyHistoryTv.getText().toString());
        } else if(id == IdRes.order_data_pay){
            // 支付
            RegistrationInfo registration = new RegistrationInfo();
            // The payment request is rebuilt from the order on each tap. Remaining seconds go into
            // status, and a fee that fails to parse becomes 0.0.
            registration.orderId = order.ddid;
            registration.deptCode = order.orderid;
            registration.sessionId = order.yyid;
            registration.status = order.getTimeInt();
            registration.count = 2;
            registration.remark = order.regamtStr;
            registration.address = order.treatfeeStr;
            IllPatRes pat = new IllPatRes();
            pat.setOptionKh(order.jzkh);

            registration.patientInfo = pat;
            registration.fee = NumberUtil.parseDouble(order.ghf, 0.0);
            IntentUtil.startActivityWithBundle(MRoomPayRegistrationActivity.class, registration);
        }
    }
    private void showCancelDialog() {
        // Built once and reused; since the listener is this activity, button presses come back
        // through onCallbackStrings.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setListener(this);
            cancelDialog.setContent("取消预约", "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。", "我再想想", "确定取消");
            cancelDialog.setContentGravity(Gravity.CENTER);
            cancelDialog.setContentColor(0xff666666);
            cancelDialog.setButtonColors(0xff999999, 0xffff4859);

        }
        cancelDialog.show();
    }
    @Override
    public void onCallbackStrings(int tag, int count, String... parms) {
        super.onCallbackStrings(tag, count, parms);
        // The dialog closes on any reply; a count of 1 stops there, and any other count goes on to
        // cancel the order.
        cancelDialog.dismiss();
        if(count == 1) return;
        if(visitHelper == null) visitHelper = new CancelOrderTask(this);
        // 如果是在当天挂号当天取消
        visitHelper.setRegCancel(order.isTodayRegistration());
        // Sends the booking, card, order, password and date fields the cancel task needs, as they
        // are currently held on the order.
        visitHelper.setParams(order.yyid, order.jzkh, order.ddid, order.qhmm, order.hyrq);
        // 如果是待支付状态，那么就设置为未支付取消订单。
        if(order.getOrderSateType() == 0){
            visitHelper.setUnpayCancel();
        }
        // Cancels order.ddid and shows a loading dialog; code 2328 in handleServerError then
        // updates the order and redraws it.
        visitHelper.execute(order.ddid);
        showLoadingDialog();
    }
    @Override
    public void handleServerError(int what, Object object, String msg, String msgCode) {
        // Replies are dispatched by the request code in what. After the switch, loading is
        // dismissed and super receives msg with an empty code.
        switch (what){
            case 1:
                // Code 1 carries the case record; for a state-6 order, a call-number query for
                // this one order follows.
                registrationData = (RegistrationDataRes) object;
                showDiseaseInfo();
                // 线上就诊待就诊时查询叫号信息
                if(order.getOrderSateType() == 6){
                    helper.setOnlineOutpatientIds(new String[]{order.ddid});
                    helper.execute();
                }
                hideLoading();
                break;
            case 2328:
                msg = "取消成功";
                // Sets the order state field to "4" and redraws. The BespeakListEvent with
                // position 1 is aimed at the list and home screens; this activity's own handler
                // ignores it unless the tag matches and position is 3.
                order.ddzt = "4";
                initData();
                BespeakListEvent bespeakListEvent = new BespeakListEvent();
                bespeakListEvent.bespeakList = order;
                bespeakListEvent.position = 1;
                bespeakListEvent.setClsName(MRoomOrderActivity.class, MRoomHomeActivity.class);
                EventBus.getDefault().post(bespeakListEvent);
                break;
            case 900:
                List<OrderCallNumber> numbers = (List<OrderCallNumber>) object;
                // An empty or null list leaves the call-number line hidden; only the first entry
                // is shown.
                if(numbers == null || numbers.size() == 0) break;
                // 叫号信息
                OrderCallNumber number = numbers.get(0);
                callNumberTv.setText("当前已叫到"+number.callingNo+"号，请等待医生发起通话");
                callNumberTv.setVisibility(View.VISIBLE);
                break;
            case 54564://获取视频房间号
                VideoInfo videoInfo = (VideoInfo) object;
                // With no room info nothing is joined; msgCode is passed through as the join
                // target.
                if(videoInfo != null){
                    VideoManager.getInstance(getApplicationContext()).joinMeetingWithTarget(this,videoInfo.room.roomNo,msgCode);
                }
                break;
            default:
                // Any other code marks the load as failed.
                loadingFailed();
                break;
        }
        dismissLoading();
        super.handleServerError(what, object, msg, "");
    }

    /** 显示病历详情数据 */
    private void showDiseaseInfo() {
        // A record with no id hides the whole patient-data block.
        if (registrationData.id == null) {
            findViewById(IdRes.pat_data_ll).setVisibility(View.GONE);
            return;
        }
        findViewById(IdRes.pat_data_ll).setVisibility(View.VISIBLE);
        String str = registrationData.diseaseDescription;
        diseaseDescTv.setText(str);
        findViewById(IdRes.history_ill_details_ll).setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        // 是否有病情描述
        boolean hasDesc = !TextUtils.isEmpty(str);

        // 是否有任一病史
        str = registrationData.presentingComplaint;
        presentingComplaintTv.setText(str);
        boolean hasHistory = !TextUtils.isEmpty(str);

        str = registrationData.pastHistory;
        pastHistoryTv.setText(str);
        // hasHistory turns true once any of the four history fields is non-empty; each field is
        // still written to its view even when empty.
        if (!hasHistory) hasHistory = !TextUtils.isEmpty(str);

        str = registrationData.familyHistory;
        familyHistoryTv.setText(str);
        if (!hasHistory) hasHistory = !TextUtils.isEmpty(str);

        str = registrationData.allergyHistory;
        allergyHistoryTv.setText(str);
        if (!hasHistory) hasHistory = !TextUtils.isEmpty(str);

        findViewById(IdRes.history_ill_state_ll).setVisibility(hasHistory ?  View.VISIBLE : View.GONE);

        imageAdapter.setItems(registrationData.attaList);
        findViewById(IdRes.history_img_ll).setVisibility(imageAdapter.getDataCount() > 0 ? View.VISIBLE : View.GONE);
        // 病史或附件是否有内容
        boolean hasOther = hasHistory;
        if (!hasOther) hasOther = imageAdapter.getDataCount() > 0;
        // Divider rules: ill_line1_view appears only when a description and other content both
        // exist, and ill_line2_view when either exists. A description plus two images shows both;
        // a description alone shows only ill_line2_view.
        findViewById(IdRes.ill_line1_view).setVisibility(hasDesc && hasOther ? View.VISIBLE : View.GONE);
        findViewById(IdRes.ill_line2_view).setVisibility(hasDesc || hasOther ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RegistrationEvent event) {
        // The tag check drops events meant for other screens; type 1 replaces the record and
        // redraws it.
        if (!event.toCompareTag(MRoomOrderDetailActivity.class.getName())) {
            return;
        }
        if (event.type == 1) {
            registrationData = event.data;
            showDiseaseInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextEvent textEvent) {
        if (textEvent == null) return;
        // Only the address text changes, in the same name, masked phone and address layout as
        // initData. The order's shipping fields keep their values, and any later initData pass
        // draws from those.
        addressTv.setText(textEvent.title + "  " +
                AppHelper.maskPhone(textEvent.content)
                + "\n" + textEvent.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakListEvent event) {
        if (!event.toCompareTag(MRoomOrderDetailActivity.class.getName())) {
            return;
        }

        // Position 3 stops the countdown, sets state "1" and flag "0", and stores the coupon
        // amount and number before redrawing. With flag "0", the price rows and cancel-card rule
        // then apply.
        if(event.position == 3){
            countDownHandler.stop();
            order.ddzt = "1";
            order.zfzt = "0";
            order.couponmoney = "" + event.amount;
            order.couponnumber = event.id;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super so no pending tick can redraw a destroyed screen.
        countDownHandler.stop();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posts message 1 every 1000 ms while an unpaid order counts down; the remaining count lives
     * on the order, not in the handler.
     */
    class CountDownHandler extends Handler {
        private boolean running;


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick subtracts one from getTimeInt, stores the result as order.remainTime and
            // redraws. A count of 3 becomes 2, then 1, then 0, and at 0 no further tick is queued.
            int time = order.getTimeInt() - 1;
            order.remainTime = "" + time;
            updatePayCountdown();
            if (time <= 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }

        private void start(){
            // The running flag keeps a second start from doubling the rate, and removeMessages
            // leaves exactly one pending tick.
            if (running) return;
            running = true;
            removeMessages(1);
            sendEmptyMessageDelayed(1, 1000);
        }
        private void stop(){
            if (!running) return;
            running = false;
            removeMessages(1);
        }
    }

}
