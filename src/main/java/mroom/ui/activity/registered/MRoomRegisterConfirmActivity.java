/*
 * Shows a registration or booking for final confirmation and submits it. onCreate reads the
 * schedule, doctor, department and visit time extras plus a RegistrationParams under "bean". It
 * pre-fills an OrderRequest with fund, medical and shipping data, then fills the patient and
 * registration views. On confirm, API 23 and later first need camera and microphone permission: if
 * either is missing, a popup is shown and nothing is sent. Otherwise patient and type-specific
 * parameters are added and the request is executed. A 9020 response is turned into a
 * RegistrationInfo for the payment screen, a BespeakListEvent is posted to the home screen, and
 * this screen finishes.
 */
package mroom.ui.activity.registered;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.ActionBarBaseActivity;
import app.pay2.RegistrationInfo;
import app.pay2.RegistrationParams;
import app.registration.event.BespeakListEvent;
import app.registration2.OrderRequest;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import lib.tools.android.data.format.NumberUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.popup.PermissionTipsPopup;

import mroom.net.res.registered.BookOrderVo;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * description:预约，挂号确定
 */

public class MRoomRegisterConfirmActivity extends ActionBarBaseActivity {
    /**
     * patReplaceTv and patCardOptionTv are hidden in onCreate but still get click listeners.
     */
    TextView hospitalNameTv, deptNameTv, docNameTv, registrationTimeTv,
            planTimeTv, payTv, moneyTv, patNameTv, patPhoneTv, patIdentityTv,
            patCardIdTv, patCardOptionTv, patReplaceTv;
    /**
     * The full registration being confirmed, from the "bean" extra. It drives both the displayed
     * text and the request parameters, and onCreate dereferences it without a null check.
     */
    private RegistrationParams registerBean;
    private OrderRequest confirmPresenter;
    /**
     * visitTime, doctorId, deptId and scheduleId come from extras arg3, arg1, arg2 and arg0. They
     * are passed to fillFundParams both in onCreate and again on confirm.
     */
    private String visitTime;
    private String doctorId;
    private String deptId;
    private String scheduleId;
    private TextView addressTv;
    private String patIdString;
    /**
     * The same two permissions that onBarItemClick checks; they are requested all at once when the
     * popup callback fires.
     */
    private String[] permissions = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
    };

    /**
     * description:就诊人信息填充
     */
    private void fillPatientInfo() {
        // The patient must be present in the params, since its fields are read without a null
        // check.
        IllPatRes illPatRes = registerBean.patient;
        patNameTv.setText(illPatRes.commpatName);
        patIdentityTv.setText(illPatRes.commpatIdcard);
        patPhoneTv.setText(illPatRes.commpatMobile);
        AppHelper.setStyledText(illPatRes.getOptionKh(), patCardIdTv);
        // The option label depends on whether a card is bound, even though onCreate hides this
        // view.
        String optionKh = illPatRes.isOptionKh() ? "切换就诊卡" : "去绑卡";
        patCardOptionTv.setText(optionKh);

        // An empty or null district means pickup at the hospital. Otherwise the label joins the
        // parts, e.g. province A, city B, district C gives "送药到家;A,B,C".
        if (TextUtils.isEmpty(registerBean.district)) {
            addressTv.setText("医院自取");
        } else {
            addressTv.setText("送药到家;" + registerBean.province + "," + registerBean.city + "," + registerBean.district);

        }
    }

    /**
     * description:挂号信息填充
     */
    private void fillRegistrationInfo() {
        WsScheme wsScheme = registerBean.scheme;
        // The hospital name is a fixed string, not taken from the params.
        hospitalNameTv.setText("示范诊疗中心");
        deptNameTv.setText(registerBean.deptName);
        docNameTv.setText(registerBean.getDocName());
        registrationTimeTv.setText(wsScheme.getTime());
        WsResNum resNumRes = registerBean.resNum;
        // Without a numbered slot (resNum is null) the planned time shows as empty text.
        String planTime = resNumRes != null ? resNumRes.getTime() : "";
        planTimeTv.setText(planTime);
        payTv.setText("在线支付");
        // Shows whatever getBookFee returns followed by the yuan sign, e.g. 50 becomes "50元".
        moneyTv.setText(wsScheme.getBookFee() + "元");
    }

    @Override
    public void onCallback(int requestCode, int position, Object obj) {
        // Code 10411 requests camera and microphone with request code 321. The answer arrives in
        // onRequestPermissionsResult, and the user has to tap confirm again to submit. Other codes
        // go to the base class.
        switch (requestCode) {
            default:
                super.onCallback(requestCode, position, obj);
                break;
            case 10411: // 申请摄像机，麦克风权限
                ActivityCompat.requestPermissions(currentActivity, permissions, 321);
                break;
        }
    }

    @Override
    public void handleServerError(int requestCode, Object t, String error, String url) {
        // Only 9020 is handled here: its payload goes to handleSubmit, which finishes the screen.
        // For every code the loading view is hidden and the base handler still runs.
        switch (requestCode) {
            case 9020:
                handleSubmit(t);
                break;
        }
        hideLoading();
        super.handleServerError(requestCode, t, error, url);
    }

    /**
     * description:提交预约
     */
    private void handleSubmit(Object t) {
        hideLoading();
        // This assumes the 9020 payload is a BookOrderVo; any other type throws ClassCastException
        // here.
        BookOrderVo bookOrderRes = (BookOrderVo) t;
        IllPatRes patient = registerBean.patient;

        // This local RegistrationInfo shadows the registerBean field, so every this.registerBean
        // below refers to the RegistrationParams.
        RegistrationInfo registerBean = new RegistrationInfo();
        registerBean.orderId = bookOrderRes.ddid;
        registerBean.deptCode = bookOrderRes.orderid;
        registerBean.docName = patient.patId;
        registerBean.visitDate = patient.id;

        registerBean.sessionId = this.registerBean.sessionId;
        registerBean.docCode = patient.commpatName;
        registerBean.status = 300;

        // The fee is parsed from the response's regfee string, with 0.0 passed as the default.
        registerBean.fee = NumberUtil.parseDouble(bookOrderRes.regfee, 0.0);
        registerBean.payType = patient.commpatIdcard;
        registerBean.count = 0;
        registerBean.address = bookOrderRes.treatfee;
        registerBean.remark = bookOrderRes.regamt;

        registerBean.patientInfo = this.registerBean.patient;

        // The home screen is told to move to position 2 before the payment screen opens.
        BespeakListEvent event = new BespeakListEvent();
        event.position = 2;
        event.setClsName(MRoomHomeActivity.class);
        EventBus.getDefault().post(event);
        IntentUtil.startActivityWithBundle(MRoomPayRegistrationActivity.class, registerBean);
        // Finishing removes the confirm screen, so going back from payment does not land here
        // again.
        finish();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.registration_confirm_tv) {
            // Below API 23 no runtime check is made, and submission goes straight ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int checkAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                // If either permission is missing, the popup is shown and the return stops the
                // submission. The user must tap confirm again after granting.
                if (checkCameraPermission != PackageManager.PERMISSION_GRANTED || checkAudioPermission != PackageManager.PERMISSION_GRANTED) {
                    // 判断是否拥有获取录音，摄像机权限
                    PermissionTipsPopup permissionTipsPopup = new PermissionTipsPopup(this);
                    permissionTipsPopup.setCallback(this);
                    permissionTipsPopup.setTips("系统检测到您还未开启摄像头和麦克风权限，如不开启，将影响视频功能的使用，请问是否开启？");
                    permissionTipsPopup.show(Gravity.CENTER);
                    return;
                }
            }
            IllPatRes patient = registerBean.patient;
            String kh = patient.getOptionKh();
            // The patient's bound card number (kh) is sent along with the patient ids.
            confirmPresenter.fillPatientInfo(patient.patId, patient.id, kh);  // kh代表卡号
            confirmPresenter.fillFundParams(scheduleId, doctorId, deptId, visitTime, registerBean.fundInfo);
            confirmPresenter.fillMedicalInfo(registerBean.medicalNo, registerBean.medicalType, registerBean.medicalName, registerBean.medicalPhone);
            // Type 1 adds the schedule id (schid). Type 2 adds the numbered slot id and so needs a
            // non-null resNum. Any other type adds neither.
            if (registerBean.type == 1) {
                confirmPresenter.fillPrePaymentParams(registerBean.sessionId, registerBean.scheme.schid);
            }
            if (registerBean.type == 2) {
                confirmPresenter.fillRegisterParams(registerBean.sessionId, registerBean.resNum.numid);
            }
            // The dialog is dismissed in handleServerError, or in handleSubmit on success.
            showLoadingDialog();
            confirmPresenter.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_register);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "就诊信息确认");

        // arg0 to arg3 feed the fund parameters; arg4 is kept in patIdString.
        scheduleId = getStringExtra("arg0");
        doctorId = getStringExtra("arg1");
        deptId = getStringExtra("arg2");
        visitTime = getStringExtra("arg3");
        patIdString = getStringExtra("arg4");

        addressTv = (TextView) findViewById(IdRes.tv_address);

        hospitalNameTv = (TextView) findViewById(IdRes.registration_hospital_name_tv);
        deptNameTv = (TextView) findViewById(IdRes.registration_dapt_name_tv);
        docNameTv = (TextView) findViewById(IdRes.registration_doc_name_tv);
        registrationTimeTv = (TextView) findViewById(IdRes.registration_time_tv);
        planTimeTv = (TextView) findViewById(IdRes.registration_plan_time_tv);
        payTv = (TextView) findViewById(IdRes.registration_pay_tv);
        moneyTv = (TextView) findViewById(IdRes.registration_money_tv);

        patReplaceTv = (TextView) findViewById(IdRes.pat_replace_tv);
        // Both optional actions start hidden and are never made visible in this screen.
        patReplaceTv.setVisibility(View.GONE);
        patNameTv = (TextView) findViewById(IdRes.pat_name_tv);
        patPhoneTv = (TextView) findViewById(IdRes.pat_phone_tv);
        patIdentityTv = (TextView) findViewById(IdRes.pat_identity_id_tv);
        patCardIdTv = (TextView) findViewById(IdRes.pat_card_id_tv);
        patCardOptionTv = (TextView) findViewById(IdRes.pat_card_option_tv);
        patCardOptionTv.setVisibility(View.GONE);
        patCardOptionTv.setOnClickListener(this);
        patReplaceTv.setOnClickListener(this);
        findViewById(IdRes.registration_confirm_tv).setOnClickListener(this);
        // Read after the views are bound but before the request is built, because the next lines
        // dereference it.
        registerBean = (RegistrationParams) getSerializableExtra("bean");

        confirmPresenter = new OrderRequest(this);
        confirmPresenter.fillFundParams(scheduleId, doctorId, deptId, visitTime, registerBean.fundInfo);
        confirmPresenter.fillMedicalInfo(registerBean.medicalNo, registerBean.medicalType, registerBean.medicalName, registerBean.medicalPhone);
        // Coordinates are joined as "longitude,latitude", e.g. 120.1 and 30.2 give "120.1,30.2".
        confirmPresenter.fillShippingInfo(registerBean.province, registerBean.city, registerBean.district, registerBean.street, registerBean.longitude + "," + registerBean.latitude);
        // Display filling comes last because it needs both the bound views and registerBean.
        fillPatientInfo();
        fillRegistrationInfo();
    }

    /**
     * description:申请权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every grant result, camera and audio, decides the message, and the request code is not
        // checked.
        boolean granted = grantResults.length > 0;
        // An empty result array, as on a cancelled request, leaves granted false. One denial also
        // clears it, e.g. [GRANTED, DENIED] gives false and shows the toast.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            Logger.logWithTag("权限log", "授权了");
        } else {
            ToastUtil.showToast("请开启相机，麦克风权限,否则视频功能有可能不可用");
        }
    }
}
