/*
 * Checks the user's identity for examination reports by phone number, an ID card number that may
 * be optional, and a verification code. onCreate pre-fills the saved phone and runs VerifyLoader,
 * whose result goes to VerifyTypeCallback. onClick drives three requests through ExamValidateTask:
 * sending a code, submitting phone and ID, and submitting the code. Each request is checked
 * locally first and reports to its own callback. startCountDown runs the resend timer, and any
 * MessageEvent2 on the bus finishes the activity.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.base.ActionBarBaseActivity;
import app.util.PrefsStore;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.ExamValidateTask;
import app.exam.net.VerifyLoader;
import dranodor.net.req.physical_examination.PhysicalExaminationVarifyReq;
import consult.event.MessageEvent2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证身份
 */
public class VarifyIdentityActivity extends ActionBarBaseActivity {

    private EditText phoneInput, idNumberInput, confirmCodeInput;
    View varifyLayout, idLayout, contentLayout;
    TextView confirmNumberButton;//	发送验证码 tv_confirm_number
    View bottomButton, confirmIdButton, confirmPhoneButton, varifyView, idView;
    /**
     * Compared with "0" in every onClick branch: only "0" lets the ID number stay blank. The
     * initial empty string is not "0", so the ID is required until this value changes.
     */
    String verifyType = "";//0 不需要验证
    /**
     * Created by startCountDown and cancelled in onDestroy so it stops ticking once the screen is
     * gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Re-read from the inputs on every click, so the value loaded from preferences lasts only
     * until the first click.
     */
    String phone;
    String idCard;
    TextView tipsText;

    private void initViews() {
        contentLayout = findViewById(ViewIds.ll_content);
        idLayout = findViewById(ViewIds.rl_id);
        varifyLayout = findViewById(ViewIds.rl_varify);
        idView = findViewById(ViewIds.view_id);
        varifyView = findViewById(ViewIds.view_varify);
        phoneInput = findViewById(ViewIds.et_phone);
        idNumberInput = findViewById(ViewIds.et_id_number);
        confirmCodeInput = findViewById(ViewIds.et_confirm_number);
        confirmNumberButton = findViewById(ViewIds.tv_confirm_number);
        confirmNumberButton.setOnClickListener(this);
        bottomButton = findViewById(ViewIds.rv_bottom);
        bottomButton.setOnClickListener(this);
        confirmIdButton = findViewById(ViewIds.tv_confirm_id);
        confirmIdButton.setOnClickListener(this);
        confirmPhoneButton = findViewById(ViewIds.tv_confirm_phone);
        tipsText = findViewById(ViewIds.tv_tips);
        confirmPhoneButton.setOnClickListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 messageEvent2) {
        finish();
    }

    /**
     * 开始验证码倒计时
     */
    public void startCountDown(int time) {
        // time is in seconds: 60 gives a 60,000 ms timer that ticks every 1,000 ms. Each call
        // replaces the field, so onDestroy cancels only the latest timer.
        countDownTimer = new VerifyCodeTimer(this, time * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * 毫秒格式化为 mm分ss秒
     */
    public static String formatDuration(long millis) {
        // GMT keeps the local offset out of the result, so the millis format as a plain duration:
        // 125,000 ms gives 02分05秒. mm is minute-of-hour, so an hour or more wraps, and 3,600,000
        // ms gives 00分00秒.
        SimpleDateFormat format = new SimpleDateFormat("mm分ss秒");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(millis);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_confirm_number) {//发送验证码
            phone = phoneInput.getText().toString().trim();
            idCard = idNumberInput.getText().toString().trim();
            // Phone numbers shorter than 11 characters are rejected; the same phone and ID checks
            // are repeated in all three branches.
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.showToast("请填写手机号码");
                return;
            }
            // When verifyType is "0" the ID number may be blank and is sent as an empty string.
            if(!TextUtils.equals("0",verifyType)){//需要验证
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast("请填写身份证号码");
                    return;
                }
            }
            // Each button keeps its own task, created on first use and reused on later clicks.
            if (confirmNumberTask == null) confirmNumberTask = new ExamValidateTask(this);
            // Only this branch calls useValidatorCodeService and only the code branch calls
            // useValidatorUserService; the phone-and-ID branch keeps the task's default.
            confirmNumberTask.useValidatorCodeService();
            //体检发送验证码
            PhysicalExaminationVarifyReq request = confirmNumberTask.getRequest();
            request.setLoginUserId(UserManager.getUser().id);
            request.setIdcard(idCard);
            request.setMobile(phone);
            // The device is identified by the push SDK's client id.
            request.setDeviceId(PushManager.getInstance().getClientid(this));
            confirmNumberTask.setListener(new VerifyCodeSendCallback(this));
            confirmNumberTask.execute();
            showLoadingDialog();
        } else if (v.getId() == ViewIds.tv_confirm_id || v.getId() == ViewIds.tv_confirm_phone) {//提交手机号验证
            phone = phoneInput.getText().toString().trim();
            idCard = idNumberInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.showToast("请填写手机号码");
                return;
            }
            if(!TextUtils.equals("0",verifyType)){//需要验证
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast("请填写身份证号码");
                    return;
                }
            }
            if (phoneVerifyTask == null) phoneVerifyTask = new ExamValidateTask(this);
            PhysicalExaminationVarifyReq request = phoneVerifyTask.getRequest();
            request.setLoginUserId(UserManager.getUser().id);
            request.setIdcard(idCard);
            request.setMobile(phone);
            request.setDeviceId(PushManager.getInstance().getClientid(this));
            phoneVerifyTask.setListener(new VerifyNavigateCallback(this));
            phoneVerifyTask.execute();
            showLoadingDialog();
        } else if (v.getId() == ViewIds.rv_bottom) {//提交验证码验证
            phone = phoneInput.getText().toString().trim();
            idCard = idNumberInput.getText().toString().trim();
            String verificationCode = confirmCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.showToast("请填写手机号码");
                return;
            }
            // The code is checked before the ID number, so a missing code is reported first.
            if (TextUtils.isEmpty(verificationCode)) {
                ToastUtil.showToast("验证码");
                return;
            }
            if(!TextUtils.equals("0",verifyType)){//需要验证
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast("请填写身份证号码");
                    return;
                }
            }
            if (bottomVerifyTask == null) bottomVerifyTask = new ExamValidateTask(this);
            PhysicalExaminationVarifyReq request = bottomVerifyTask.getRequest();
            request.setLoginUserId(UserManager.getUser().id);
            request.setIdcard(idCard);
            request.setMobile(phone);
            request.setDeviceId(PushManager.getInstance().getClientid(this));
            request.setValidatorCode(verificationCode);
            bottomVerifyTask.useValidatorUserService();
            // Logs request.service after useValidatorUserService has been applied.
            Log.e("req ", request.service);
            bottomVerifyTask.setListener(new VerifyCallback(this));
            bottomVerifyTask.execute();
            showLoadingDialog();
        } else
            super.onClick(v);
    }

    /**
     * Runs once from onCreate with the logged-in user id; its result goes to VerifyTypeCallback.
     */
    private VerifyLoader initTask;
    private ExamValidateTask confirmNumberTask, phoneVerifyTask, bottomVerifyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varify_identity);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "身份验证");
        initViews();
        EventBus.getDefault().register(this);
        // The phone number saved in preferences pre-fills the field, with the cursor placed after
        // its last digit.
        phone = PrefsStore.getPref(PrefsStore.keyPhysicalPhone);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            phoneInput.setSelection(phone.length());
        }
        if (initTask == null) initTask = new VerifyLoader(this);
        initTask.getRequest().setLoginUserId(UserManager.getUser().id);
        initTask.setListener(new VerifyTypeCallback(this));
        initTask.execute();
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
