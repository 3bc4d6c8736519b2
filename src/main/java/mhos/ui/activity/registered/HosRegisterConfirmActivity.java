/*
 * Shows the booking confirmation screen for one registration order and submits that order for the
 * chosen patient and card. onCreate reads the order from the "bean" extra, fills the hospital,
 * department, doctor, time and fee views, and creates the order request. After that, ID-card,
 * card-list and hospital callbacks set this order's hospital id and reload patients, and the
 * patient panel is redrawn through onCardsLoaded and onRecordChanged. The confirm button runs
 * submitRegister, and its result comes back to handleServerError as request 300. Hospital events
 * and patient-card events change the current patient record and the card text shown for it.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import java.util.List;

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
public class HosRegisterConfirmActivity extends PatCardChooseActivity {
    /**
     * Bound once in onCreate: the first two groups show the order, the last group shows the
     * current patient and card.
     */
    TextView hospitalNameTv, deptNameTv, docNameTv, registerTimeTv, planTimeTv;
    TextView payTv, moneyTv;
    TextView patNameTv, patPhoneTv, patIdentityTv, patCardIdTv, patCardOptionTv, patReplaceTv;

    /**
     * Read from the "bean" extra in onCreate; later handlers read hosId and scheme from it with no
     * null check, while num is checked before use.
     */
    private RegisterOrder registerData;
    /**
     * Created in onCreate; submitRegister first loads its parameters with submitOrder and only
     * then calls execute.
     */
    private OrderRegisterRequest orderSubmitter;
    /**
     * Built on first use and then reused; this activity is its listener, so its buttons are
     * reported back through the activity's callbacks.
     */
    private ConfirmDialog unbindDialog;

    /**
     * Warns that the patient has no bound record number and offers a bind-card button next to
     * cancel.
     */
    private void showUnbindDialog() {
        String msg = "该就诊人没有绑定病案号，无法执行该操作";
        if (unbindDialog == null) {
            unbindDialog = new ConfirmDialog(this);
            unbindDialog.setListener(this);
            unbindDialog.setContentGravity(Gravity.CENTER);
        }
        // Content and two-button mode are applied on every show, not only when the dialog is first
        // built.
        unbindDialog.setContent("提示", msg, "取消", "去绑卡");
        unbindDialog.setSingleButton(false);
        unbindDialog.show();
    }

    /**
     * Only a non-empty card number reaches the request. With an empty one, isOptionKh picks the
     * message: true gives a toast asking to choose a card, false opens the bind dialog.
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
        // num can be null, as fillRegisterInfo also allows; the request then gets an empty number
        // id.
        String numId = numData != null ? numData.numid : "";
        orderSubmitter.submitOrder(registerData.registerType, numId, registerData.scheme.schid,
                registerData.hosId, record.patId, record.id, cardId);
        // The loading dialog opens before execute; the request-300 branch of handleServerError
        // hides it.
        showLoadingDialog();
        orderSubmitter.execute();
    }

    @Override
    protected void onBarItemClick(int barId) {
        int id = barId;
        // Replace patient: patient loading is scoped again to this order's hospital and restarted.
        if (id == R.id.pat_replace_tv) {
            setHosId(registerData.hosId);
            initOrRequest();
            return;
        }
        if (id == R.id.registration_confirm_tv) {
            submitRegister();
            return;
        }
        // The current record is only used by the card option button; any other id falls through
        // with no action.
        IllPatRes record = getCurrentRecord();
        if (id == R.id.pat_card_option_tv) {
            // The same test as the label in refreshPatInfo: with isOptionKh false the button opens
            // binding for this patient at this hospital, otherwise it lists the patient's common
            // records to switch cards.
            if (!record.isOptionKh()) {
                IntentUtil.startActivityWithBundle(BoundRestActivity.class, record, "1", registerData.hosId);
                return;
            }
            showCommonRecords(record.userCommonPatRecords);
        }
    }

    /**
     * Runs once from onCreate. With registerType 1 the plan time says the hospital's SMS decides
     * it; with another type and no num the view keeps its layout text. A book fee of 12 shows as
     * "12元".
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
        // The action label reads "go bind card" when isOptionKh is false and "switch card"
        // otherwise, matching what the click on that button does.
        IllPatRes baseRecord = getCurrentRecord();
        patNameTv.setText(baseRecord.commpatName);
        patIdentityTv.setText(baseRecord.commpatIdcard);
        patPhoneTv.setText(baseRecord.commpatMobile);
        AppHelper.setStyledText(baseRecord.getdDefaultKhShow(), patCardIdTv);
        String cardOptionHint = !baseRecord.isOptionKh() ? "去绑卡" : "切换就诊卡";
        patCardOptionTv.setText(cardOptionHint);
    }

    @Override
    public void onCallbackStrings(int requestType, int key, String... args) {

        // Only key 2 is handled; it opens the same binding screen as the card option button. Any
        // other key does nothing.
        if (key == 2) {
            IllPatRes patRecord = getCurrentRecord();
            IntentUtil.startActivityWithBundle(BoundRestActivity.class, patRecord, "1", registerData.hosId);
            return;
        }
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Only kind 2 applies. The chosen hospital entry becomes a common record, is stored on the
        // current patient as its selected card, and is passed to updateUserPatRecord before the
        // views show it.
        if (event.kind != 2) {
            return;
        }
        IllPatRes currentPat = getCurrentRecord();
        UserCommonPatRecord commonPatRecord = buildPatRecord(event.hospital);
        currentPat.updatePatRecord(commonPatRecord);
        currentPat.setOptionKh(commonPatRecord.compatRecord);
        updateUserPatRecord(currentPat);
        AppHelper.setStyledText(currentPat.getOptionKh(), patCardIdTv);
        patCardOptionTv.setText("切换就诊卡");
    }

    @Override
    public void handleServerError(int requestType, Object item, String msg, String data) {
        // Request 300 is the order submission. The order tab event is posted even when no order
        // came back. A null result shows a toast and keeps this screen. Otherwise the pay screen
        // opens with 300 seconds to pay and this screen closes.
        if (requestType == 300) {
            hideLoading();
            // The cast comes before the null check, so a null item only reaches the toast branch.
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
            // Payment data: this order's hospital id, with the order id and fee taken from the
            // server result.
            payInfo.orgId = registerData.hosId;
            payInfo.ddid = orderInfo.ddid;
            payInfo.price = orderInfo.regfee;
            payInfo.remainingSeconds = 300L;
            IntentUtil.startActivityWithBundle(HosPayRegistrationActivity.class, payInfo);
            finish();
        }
        // super runs for every request type, including 300 after the pay screen opens; only the
        // null-order branch returns before it.
        super.handleServerError(requestType, item, msg, data);
    }

    @Override
    protected void onIdCardUpdated() {
        // Patient loading is scoped to this order's hospital; it starts once the ID number is known.
        setHosId(registerData.hosId);
        initOrRequest();
    }

    @Override
    public void onCardList(List<IllPatRes> cardList) {
        // The patients of the account are known: load their cards at this order's hospital.
        refreshHospital();
    }

    @Override
    protected void onCardsLoaded(int type) {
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
        findViewById(R.id.registration_confirm_tv).setOnClickListener(this);

        // Every later handler depends on this cast giving a RegisterOrder.
        registerData = (RegisterOrder) getSerializableExtra("bean");
        if (registerData.hasDoctorImage()) {
            // A doctor photo loads with the gender default head as its placeholder; without a
            // photo the department icon is shown.
            ImageLoader2.loadImage(this, registerData.doctorImage, GenderUtil.getDocDefaultHead(), doctorImageView);
        } else {
            doctorImageView.setImageResource(R.drawable.hos_dept);
        }
        fillRegisterInfo();
        // Created last; it is only used once the confirm button is tapped.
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
        // Runs on every resume, including the return from the binding screen that this activity
        // starts.
        showIdCardDialog();
    }
}
