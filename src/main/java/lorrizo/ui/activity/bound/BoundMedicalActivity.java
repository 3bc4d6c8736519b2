/*
 * Binds a medical insurance card to a patient in two server steps: a CheckCardApi check, then a
 * CardBoundTask bind. The bind click validates the typed or scanned card number and the selected
 * insured type, then sends the check. handleCheckResult then binds at once, asks the user to
 * confirm, or shows the message. Bind success (code 709) is posted as a HospitalEvent kind 2, and
 * the page navigates by the fromPage extra. Scanned text returns as a kind 3 event received in
 * onBack while the activity is registered with EventBus.
 */
package lorrizo.ui.activity.bound;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.check.net.CheckCardApi;
import app.check.net.SubstituteMedicineApi;
import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.net.req.check.CheckCardReq;
import modulebase.net.res.check.CheckRes;
import modulebase.net.res.check.GetDordeNixTypeListRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.picker.DordeNixTypePopup;

import lorrizo.net.res.hos.Hzxx;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.hos.card.CardBoundTask;
import app.event3.HospitalEvent;

import resource.card.R;

/**
 * 绑定医保账号
 */
public class BoundMedicalActivity extends ActionBarBaseActivity {

    /**
     * From arg0; "2" and "3" choose the page opened after a successful bind, and any other value
     * just closes.
     */
    private String fromPage;
    /**
     * From arg1, passed unchanged to bindHosCard.
     */
    private String bindSource;

    private TextView nameView;
    private TextView phoneView;
    private EditText cardNumberEdit;
    private IllPatRes patient;
    private String extra;
    private View personTypeView;
    private TextView personTypeText;

    /**
     * "1", then 10 digits, then one letter or digit, 12 characters in all; Pattern.matches needs
     * the whole string to match, so longer numbers fail too. Example: "13456789012A" passes,
     * "23456789012A" fails on its first character.
     */
    private String cardNumberRegex = "^1{1}[0-9]{10}[a-zA-Z0-9]{1}";
    private CardBoundTask presenter;
    private SubstituteMedicineApi cardScanner;
    private CheckCardApi checkRequest;

    private DordeNixTypePopup personTypePicker;
    ArrayList<GetDordeNixTypeListRes.DordeNixType> personTypes;
    /**
     * Set only by onCallback; while it is null the bind click stops with a toast.
     */
    private GetDordeNixTypeListRes.DordeNixType selectedPersonType;

    /**
     * Creates the scanner API once but attaches a new listener on every call before executing.
     */
    private void initCardScanner(){
        if (cardScanner == null) {
            cardScanner = new SubstituteMedicineApi(this);
        }
        SubstituteMedicineListener listener = new SubstituteMedicineListener(this);
        cardScanner.setListener(listener);
        cardScanner.execute();
    }

    private void showPatientInfo(){
        String idcard = AppHelper.maskIdCard(patient.commpatIdcard);
        nameView.setText(patient.commpatName + "：" + idcard);
        phoneView.setText("手机号：" + patient.commpatMobile);
    }

    @Override
    public void handleServerError(int what, Object data, String msg, String name) {
        switch (what){
            case 709://绑卡成功
                // data is the bound card's Hzxx, forwarded as kind 2 so card lists can add it.
                Hzxx hzxx = (Hzxx)data;
                HospitalEvent event = new HospitalEvent();
                event.setClsName(BaseBoundActivity.class, PatCardChooseActivity.class);
                event.kind = 2;
                event.hospital = hzxx;
                EventBus.getDefault().post(event);

                dismissLoading();
                // Example: fromPage "3" opens BoundRestActivity, "2" opens BoundCardAddActivity,
                // null or any other value only finishes; each branch closes this page.
                if("3".equals(fromPage)){
                    IntentUtil.startActivity(BoundRestActivity.class);
                    finish();
                } else if("2".equals(fromPage)){
                    IntentUtil.startActivity(BoundCardAddActivity.class);
                    finish();
                } else {
                    finish();
                }
                // The success text replaces msg before it reaches super.
                msg = "建卡成功";
                break;

            case 800:
                dismissLoading();
                break;
        }
        super.handleServerError(what, data, msg, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalEvent event) {
        // Only events addressed to this class are used; kind 3 carries the scanned text in
        // hospitalName.
        if (!event.toCompareTag(BoundMedicalActivity.class.getName())) {
            return;
        }
        if (event.kind == 3) {
            cardNumberEdit.setText(event.hospitalName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_bound_medical);
        super.setDarkBarStyle();
        super.showBackButton();
        super.setBarText(1, "绑定医保账号");

        fromPage = getStringExtra("arg0");
        bindSource = getStringExtra("arg1");
        extra = getStringExtra("arg2");

        this.nameView = (TextView) findViewById(R.id.pat_name_tv);
        this.phoneView = (TextView) findViewById(R.id.pat_phone_tv);
        this.cardNumberEdit = (EditText) findViewById(R.id.medical_number_et);
        findViewById(R.id.medical_bound_tv).setOnClickListener(this);
        findViewById(R.id.card_scan_iv).setOnClickListener(this);

        // patient must come in the "bean" extra, because showPatientInfo reads its fields right
        // away.
        patient = (IllPatRes) getSerializableExtra("bean");
        showPatientInfo();
        // Pairs with unregister in onDestroy; without it scan results would never reach onBack.
        EventBus.getDefault().register(this);

        personTypeView = findViewById(R.id.rv_person_type);
        personTypeView.setOnClickListener(this);
        personTypeText = (TextView) findViewById(R.id.tv_person_type);

        initCardScanner();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.card_scan_iv) {
            IntentUtil.startActivity(BoundMedicaScanActivity.class);
            return;
        }
        if (id == R.id.rv_person_type){
            if (personTypePicker==null){
                personTypePicker = new DordeNixTypePopup(this);
                personTypePicker.setCallback(this);
            }
            // The same 1114 is the action that onCallback accepts for a chosen type.
            personTypePicker.updatePersonTypes(1114,personTypes);
            personTypePicker.show(80);
            return;
        }
        if (id == R.id.medical_bound_tv) {
            // Checks run in order: empty, shorter than 12, pattern, then insured type; the first
            // failure shows a toast and stops.
            String cardNumber = this.cardNumberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtil.showToast("请输入卡号");
                return;
            }
            if (cardNumber.length() < 12) {
                ToastUtil.showToast("请输入正确的卡号");
                return;
            }
            if (!Pattern.matches(cardNumberRegex,cardNumber)){
                ToastUtil.showToast("请输入正确的卡号");
                return;
            }
            if (selectedPersonType == null){
                ToastUtil.showToast("请选择险种类型");
                return;
            }
            if (checkRequest == null){
                checkRequest = new CheckCardApi(this);
            }
            CheckCardReq req = checkRequest.getRequest();
            // The request carries the insured type value, ID card, both patient ids, the card
            // number and the fixed hospital id "1200000000".
            req.fundtype = selectedPersonType.value;
            req.idcard = patient.commpatIdcard;
            req.hzid = patient.patId;
            req.patvisitId = patient.id;
            req.medcardno = cardNumber;
            req.hosId = "1200000000";
            Log.e("req ",req.toString());
            Log.e("req ss",req.service);
            // The callback keeps this card number, so a bind after the check uses the checked
            // value, not the field's current text.
            checkRequest.setListener(new CheckCardCallback(this, cardNumber));
            checkRequest.execute();
            showLoadingDialog();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 供本包内的回调类调用
    static void onCheckResult(BoundMedicalActivity activity, CheckRes result, String cardNumber) {
        activity.handleCheckResult(result, cardNumber);
    }

    /**
     * Gives same-package callback classes access to the private submitBind.
     */
    static void startBind(BoundMedicalActivity activity, String cardNumber) {
        activity.submitBind(cardNumber);
    }

    /**
     * Code 0 binds at once; code 1 shows result.msg with a continue button wired to
     * ContinueBindListener and a cancel button that does nothing; any other code only shows
     * result.msg.
     */
    private void handleCheckResult(CheckRes result, final String cardNumber){
        int code = result.code;
        if (code == 0){
            submitBind(cardNumber);
        } else if (code == 1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(result.msg);
            builder.setPositiveButton("继续绑定", new ContinueBindListener(this,cardNumber));
            builder.setNegativeButton("不绑定", null);
            builder.show();
        } else {
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onCallback(int requestCode,int action,Object data) {
        // Only requestCode 1116 with action 1114 updates the insured type; every callback is still
        // passed to super.
        if (requestCode==1116){
            if (action == 1114) {
                selectedPersonType = (GetDordeNixTypeListRes.DordeNixType) data;
                personTypeText.setText(selectedPersonType.name);
            }
        }
        super.onCallback(requestCode, action, data);
    }

    /**
     * The task is created once and reused; bindSource and the patient go with the card number, and
     * the last argument is true.
     */
    private void submitBind(String cardNumber) {
        if(presenter==null){
            presenter = new CardBoundTask(this);
        }
        showLoadingDialog();
        presenter.bindHosCard(bindSource,patient, cardNumber, true);
    }
}
