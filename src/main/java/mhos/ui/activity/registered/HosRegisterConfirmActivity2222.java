/*
 * Shows the booking confirmation screen for one registration order from the "bean" extra and
 * submits it with the order's natType. onCreate fills the order views, hides the replace-patient
 * button and creates the order request. doRequest scopes patient loading to this order's hospital,
 * and loaded cards or changed records redraw the patient panel. Before sending, submitRegister
 * switches the order to register type 1 when the scheme time contains today's date. The result
 * arrives in handleServerError as request 300, which posts an order-tab event and then opens
 * payment or shows a failure toast.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mhos.R;
import app.register.OrderRegisterRequest;
import app.pay2.RegistrationBean;
import mhos.ui.bean.RegisterOrder;
import mhos.ui.event.OrderTabEvent;

import mhos.net.res.registered.BookOrderVo;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.pay.HosPayRegistrationActivity;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.PatCardEvent;
import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;

import app.event3.HospitalEvent;

import lorrizo.ui.activity.bound.BoundRestActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约确认界面
 */
public class HosRegisterConfirmActivity2222 extends PatCardChooseActivity {
    /**
     * Bound once in onCreate: the first two groups show the order, the last group shows the
     * current patient and card.
     */
    TextView hospitalNameTv, deptNameTv, docNameTv, registerTimeTv, planTimeTv;
    TextView payTv, moneyTv;
    TextView patNameTv, patPhoneTv, patIdentityTv, patCardIdTv, patCardOptionTv, patReplaceTv;

    /**
     * submitRegister can change registerType in place. A second submission sees the new value, but
     * the plan-time text drawn earlier by fillRegisterInfo is not redrawn.
     */
    private RegisterOrder registerData;
    /**
     * Created in onCreate; submitRegister loads its parameters with submitOrderWithNatType before
     * calling execute.
     */
    private OrderRegisterRequest orderSubmitter;
    /**
     * Built on first use and reused; this activity is its listener, so button presses come back
     * through its callbacks.
     */
    private ConfirmDialog unbindDialog;

    private void showUnbindDialog() {
        // Message: the patient has no bound record number, so the action cannot run; the second
        // button leads to binding.
        String msg = "该就诊人没有绑定病案号，无法执行该操作";
        if (unbindDialog == null) {
            unbindDialog = new ConfirmDialog(this);
            unbindDialog.setListener(this);
            unbindDialog.setContentGravity(Gravity.CENTER);
        }
        // Content and two-button mode are applied on every show, not only when the dialog is
        // built.
        unbindDialog.setContent("提示", msg, "取消", "去绑卡");
        unbindDialog.setSingleButton(false);
        unbindDialog.show();
    }

    /**
     * An empty card number stops the submission: isOptionKh true shows a toast asking to choose a
     * card, false opens the bind dialog. Only a non-empty card reaches the request.
     */
    private void submitRegister() {
        IllPatRes record = getCurrentRecord();
        String cardId = record.getOptionKh();
        boolean hasCard = record.isOptionKh();
        if (TextUtils.isEmpty(cardId) && hasCard) {
            ToastUtil.showToast("请选择就诊卡号");
            return;
        }
        if (TextUtils.isEmpty(cardId) && !hasCard) {
            showUnbindDialog();
            return;
        }

        WsResNum numData = registerData.num;
        // num can be null; the request then gets an empty number id.
        String numId = numData != null ? numData.numid : "";
        WsScheme scheme = registerData.scheme;
        // 排班时间为当天时改用挂号类型 1
        if (scheme != null && scheme.time.contains(AppHelper.getTodayDate())) {
            // The change stays in registerData; nothing in this class resets it to the earlier
            // type.
            registerData.registerType = 1;
        }
        orderSubmitter.submitOrderWithNatType(registerData.registerType, numId, registerData.scheme.schid,
                registerData.hosId, record.patId, record.id, cardId, registerData.natType);
        // Loading shows before execute; the request-300 branch of handleServerError hides it.
        showLoadingDialog();
        orderSubmitter.execute();
    }

    @Override
    protected void onBarItemClick(int barId) {
        // No branch handles the replace-patient id, whose button onCreate hides. Only confirm and
        // the card option button act.
        int id = barId;
        if (id == R.id.registration_confirm_tv) {
            submitRegister();
            return;
        }
        IllPatRes record = getCurrentRecord();
        if (id == R.id.pat_card_option_tv) {
            // With isOptionKh false this opens binding for this patient at this hospital;
            // otherwise the patient's common records are listed for switching.
            if (!record.isOptionKh()) {
                IntentUtil.startActivityWithBundle(BoundRestActivity.class, record, "1", registerData.hosId);
                return;
            }
            showCommonRecords(record.userCommonPatRecords);
        }
    }


    /**
     * Reads registerType as it stands when the screen is created, before any change made at submit
     * time. A fee of 12 shows as "12元".
     */
    private void fillRegisterInfo() {
        WsScheme schemeBean = registerData.scheme;
        WsResNum numberBean = registerData.num;
        hospitalNameTv.setText(registerData.hospitalName);
        deptNameTv.setText(registerData.deptName);
        docNameTv.setText(registerData.getDoctorName());
        registerTimeTv.setText(schemeBean.getTime());
        if (registerData.registerType == 1) {
            planTimeTv.setText("以医院短信通知为准");
        } else if (numberBean != null) {
            planTimeTv.setText(numberBean.getTime());
        }
        payTv.setText("在线支付");
        moneyTv.setText(schemeBean.getBookFee() + "元");
    }

    @Override
    protected void onRecordChanged(IllPatRes record) {
        refreshPatInfo();
    }

    private void refreshPatInfo() {
        IllPatRes baseRecord = getCurrentRecord();
        patNameTv.setText(baseRecord.commpatName);
        patIdentityTv.setText(baseRecord.commpatIdcard);
        patPhoneTv.setText(baseRecord.commpatMobile);
        AppHelper.setStyledText(baseRecord.getdDefaultKhShow(), patCardIdTv);
        // The label follows isOptionKh just as the click on this button does; the button is made
        // visible on each redraw.
        String cardOptionHint = !baseRecord.isOptionKh() ? "去绑卡" : "切换就诊卡";
        patCardOptionTv.setText(cardOptionHint);
        patCardOptionTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCallbackStrings(int requestType, int key, String... args) {

        // Only key 2 is handled, opening the binding screen for the current patient at this
        // order's hospital; other keys are ignored.
        if (key == 2) {
            IllPatRes patRecord = getCurrentRecord();
            IntentUtil.startActivityWithBundle(BoundRestActivity.class, patRecord, "1", registerData.hosId);
            return;
        }
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Only kind 2 applies: the chosen hospital entry is stored on the current patient as its
        // selected card and passed to updateUserPatRecord.
        if (event.kind != 2) {
            return;
        }
        IllPatRes currentPat = getCurrentRecord();
        UserCommonPatRecord commonPatRecord = buildPatRecord(event.hospital);
        currentPat.updatePatRecord(commonPatRecord);
        currentPat.setOptionKh(commonPatRecord.compatRecord);
        updateUserPatRecord(currentPat);
        patCardIdTv.setText(currentPat.getOptionKh());
        // The styled text replaces the plain text set on the line above.
        AppHelper.setStyledText(currentPat.getOptionKh(), patCardIdTv);
        patCardOptionTv.setText("切换就诊卡");
    }

    @Override
    public void handleServerError(int requestType, Object item, String msg, String data) {
        // Request 300 is the order submission. The order tab event is posted before the null
        // check, so it goes out even when the order failed.
        if (requestType == 300) {
            hideLoading();
            BookOrderVo orderInfo = (BookOrderVo) item;
            OrderTabEvent tabEvent = new OrderTabEvent();
            tabEvent.cls = RegisteredOrderActivity.class;
            tabEvent.type = 3;
            EventBus.getDefault().post(tabEvent);
            if (orderInfo == null) {
                ToastUtil.showToast("挂号失败");
                return;
            }
            RegistrationBean payInfo = new RegistrationBean();
            payInfo.orgId = registerData.hosId;
            payInfo.ddid = orderInfo.ddid;
            payInfo.price = orderInfo.regfee;
            // The payment screen gets this order's hospital id, the returned order id and fee, and
            // 300 seconds to pay.
            payInfo.remainingSeconds = 300L;
            IntentUtil.startActivityWithBundle(HosPayRegistrationActivity.class, payInfo);
            finish();
        }
        // super runs for every request type except the null-order case, which returns early.
        super.handleServerError(requestType, item, msg, data);
    }

    @Override
    protected void doRequest() {
        // Patient loading is tied to this order's hospital id before it starts.
        setHosId(registerData.hosId);
        initOrRequest();
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Type 1 redraws the patient panel, type 2 shows the add-patient popup, and other types do
        // nothing.
        if (type == 1) {
            refreshPatInfo();
        } else if (type == 2) {
            showAddPatPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.hos_activity_confirm_register, true);
        setDarkBarStyle();showBackButton();
        setBarText(1, "就诊信息确认");
        ImageView doctorImageView = findViewById(R.id.hos_doc_iv);
        hospitalNameTv = findViewById(R.id.registration_hospital_name_tv);
        deptNameTv = findViewById(R.id.registration_dapt_name_tv);
        docNameTv = findViewById(R.id.registration_doc_name_tv);
        registerTimeTv = findViewById(R.id.registration_time_tv);
        planTimeTv = findViewById(R.id.registration_plan_time_tv);
        payTv = findViewById(R.id.registration_pay_tv);
        moneyTv = findViewById(R.id.registration_money_tv);

        patReplaceTv = findViewById(R.id.pat_replace_tv);
        patNameTv = findViewById(R.id.pat_name_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        patIdentityTv = findViewById(R.id.pat_identity_id_tv);
        patCardIdTv = findViewById(R.id.pat_card_id_tv);
        patCardOptionTv = findViewById(R.id.pat_card_option_tv);
        patCardOptionTv.setOnClickListener(this);
        findViewById(R.id.pat_replace_tv).setOnClickListener(this);
        // INVISIBLE keeps the button's layout space while hiding it; its click listener is still
        // set.
        findViewById(R.id.pat_replace_tv).setVisibility(View.INVISIBLE);
        findViewById(R.id.registration_confirm_tv).setOnClickListener(this);

        // The rest of the activity depends on this extra being a RegisterOrder.
        registerData = (RegisterOrder) getSerializableExtra("bean");
        if (registerData.hasDoctorImage()) {
            // A doctor photo uses the gender default head as its placeholder; without a photo the
            // department icon is shown.
            ImageLoader2.loadImage(this, registerData.doctorImage, GenderUtil.getDocDefaultHead(), doctorImageView);
        } else {
            doctorImageView.setImageResource(R.drawable.hos_dept);
        }
        fillRegisterInfo();
        orderSubmitter = new OrderRegisterRequest(this);
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        // Only type 1 applies: the new patient is added and the panel is redrawn.
        if (event.type != 1) {
            return;
        }
        IllPatRes pat = event.pat;
        addPatRecord(pat);
        onRecordChanged(pat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the binding screen started here.
        showIdCardDialog();
    }
}
