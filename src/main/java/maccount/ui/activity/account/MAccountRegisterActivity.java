/*
 * First registration step: collects a phone number and a verification code, checks the code, then
 * hands the phone, code and cid to MAccountRegisterDataActivity and closes. Requesting an SMS code
 * first fetches an image captcha through CodeImagePresenter. That response opens a CaptchaDialog,
 * and a callback with actionId 1243 later delivers the cid of the sent code and starts the
 * countdown. A voice code is the alternative: its option appears when the SMS countdown reaches
 * "01", and requesting it drops the SMS cid. The register button is enabled only while the phone
 * is valid and the code has at least four characters.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.help.request.CodeImagePresenter;
import app.captcha.CaptchaDialog;
import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.common.util.text.format.SpanUtil;
import com.library.base.view.code.CodeRequest;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.help.CodeImageRes;
import maccount.ui.activity.help.HelpUseInformActivity;

import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.view.down.VerificationCodeVoiceView;

/*
个人用户第一次注册
 */
public class MAccountRegisterActivity extends ActionBarBaseActivity {
    EditText phoneEdit;
    VerificationCodeView smsCodeView;//短信验证码
    TextView smsCodeMsgTv;
    View voiceCodeLayout;
    VerificationCodeVoiceView voiceCodeView;//语音验证码
    TextView voiceCodeMsgTv;
    CheckBox protocolCheckBox;
    CodeEditLayout codeLayout;
    TextView protocolTv;

    /**
     * Phone from the intent, updated at each register tap and forwarded after verification.
     */
    private String phone;
    /**
     * Code typed at the last register tap; SmsCodeCallback.onVerifyResult forwards it.
     */
    private String code;
    private TextView registerButton;
    CommentPresenter registerPresenter;//注册说明与使用条款
    private String codeCid;//短信验证码的唯一标识

    String protocolName="";//使用条款标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_register);
        setTransparentBar();

        showLeftTitle(R.mipmap.back);
        setLineVisible(false);
        initViews();
        // Prefills the phone passed by the login screen, when one is present.
        phone = getStringExtra("arg0");
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        //请求协议标题
        registerPresenter = new CommentPresenter(this);
        registerPresenter.useRegistAgreement();
        registerPresenter.execute();
        // onEvent dismisses this loading indicator when the protocol title arrives.
        showLoading();
    }

    private void initViews() {
        //设置手机号码的输入
        phoneEdit = findViewById(R.id.phone_et);
        phoneEdit.addTextChangedListener(new TextChangeListener());//设置TextChange监听
        smsCodeView = findViewById(R.id.code_vc);
        smsCodeMsgTv = findViewById(R.id.code_msg_tv);
        voiceCodeLayout = findViewById(R.id.voice_code_ll);
        voiceCodeView = findViewById(R.id.voice_code_vc);
        voiceCodeMsgTv = findViewById(R.id.voice_code_msg_tv);
        // The voice option starts hidden and is revealed by SmsCountDown.
        voiceCodeLayout.setVisibility(View.INVISIBLE);
        voiceCodeMsgTv.setVisibility(View.GONE);
        protocolCheckBox = findViewById(R.id.checkBox);
        codeLayout = findViewById(R.id.code_ll);
        codeLayout.setOnCodeChangListener(new CodeChangeListener());
        codeLayout.setCodeCount(60);//设置验证码的个数
        registerButton = findViewById(R.id.register_in_button);//注册
        registerButton.setOnClickListener(this);
        protocolTv = findViewById(R.id.protocol_tv);
        protocolTv.setOnClickListener(this);

        int textColors[] = {0xff1a9b89, 0xff939699};
        smsCodeView.setTextColors(textColors);
        smsCodeView.setTextSize(14f);
        smsCodeView.initView();
        // The SMS view asks SmsCodeCallback to request a code and reports remaining seconds to
        // SmsCountDown.
        smsCodeView.setOnRequestCode(new SmsCodeCallback());
        smsCodeView.setOnCountDownListener(new SmsCountDown());

        voiceCodeView.setTextColors(textColors);
        voiceCodeView.setTextSize(14f);
        voiceCodeView.initView();
        voiceCodeView.setOnRequestCode(new VoiceCodeCallback());
        voiceCodeView.setOnCountDownListener(new VoiceCountDown());
        phone = getStringExtra("arg0");
        phoneEdit.setText(phone);
    }

    class SmsCountDown implements CodeRequest.CountDownListener {
        @Override
        public void onTick(String second) {
            smsCodeMsgTv.setText(second + "s后重新发送");
            // The tick labelled "01" reveals the voice option, which stays visible afterwards.
            if ("01".equals(second)) {
                voiceCodeLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            smsCodeMsgTv.setText("");
        }
    }

    class VoiceCountDown implements CodeRequest.CountDownListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onTick(String second) {
            voiceCodeMsgTv.setText(second + "s后重新发送");
        }

        @Override
        public void onFinish() {
            voiceCodeMsgTv.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.register_in_button) {
            // Register checks run in order: agreement, phone format, a cid from SMS or voice, then
            // a typed code. Each failure shows a toast and stops.
            phone = phoneEdit.getText().toString();
            code = codeLayout.getCode();
            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showToast("您必须同意" + protocolName);
                return;
            }
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手号");
                return;
            }
            // The SMS cid wins. The voice view's cid is used only when codeCid is empty, for
            // example after a voice request cleared it.
            String cId = codeCid;
            if (TextUtils.isEmpty(cId)) {
                cId = voiceCodeView.getCodeCid();
            }
            if (TextUtils.isEmpty(cId)) {
                ToastUtil.showToast("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            showLoading();
            // Verification goes through the SMS view with the chosen cid, even for a voice code.
            // That view's listener is SmsCodeCallback, whose onVerifyResult continues the flow.
            smsCodeView.setCodeCid(cId);
            smsCodeView.sendCodeToPhone(code);
        }
        if (v.getId() == R.id.protocol_tv) {
            ConsultTabParam tabParam=new ConsultTabParam();
            tabParam.type=4;//注册说明与使用条款
            IntentUtil.startActivityWithBundle(HelpUseInformActivity.class,tabParam);
        }
    }

    @Override
    public void onCallback(int actionId, int errCode, Object object) {
        switch (actionId) {
            // Once the code is sent, its cid is kept for the register tap and the SMS countdown
            // starts.
            case 1243:
                MAccountRegisterReq presenter = (MAccountRegisterReq) object;
                ToastUtil.showToast("验证码已发送");
                codeCid = presenter.cid;//设置唯一ID
                smsCodeView.startTiming();//自动倒计时
                break;
        }
        super.onCallback(actionId, errCode, object);
    }

    @Override
    public void onEvent(int eventId, Object jsonOrT, String method, String message) {
        switch (eventId) {
            case 6200://请求使用条款的内容
                // The protocol title from the server is shown in the link and reused in the
                // must-agree toast.
                protocolName = jsonOrT.toString();
                protocolTv.setText(protocolName);//设置使用条款的内容
                break;
            case 8002:
                // The image captcha is shown in a CaptchaDialog for the phone currently typed,
                // with this activity as its callback.
                CodeImageRes imageRes = (CodeImageRes) jsonOrT;
                String phone=phoneEdit.getText().toString();
                CaptchaDialog dialog=new CaptchaDialog(this);
                dialog.setCallback(this);
                dialog.showCaptcha(imageRes,phone);
                dialog.show(Gravity.CENTER);
                break;
        }
        // Loading is dismissed after every event, including ones not handled above.
        dismissLoading();
        super.onEvent(eventId, jsonOrT, method, message);
    }

    @Override
    public void handleServerError(int actionId, Object object, String method, String message) {
        super.handleServerError(actionId, object, method, message);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        //注册按钮高亮状态改变
        String phone = phoneEdit.getText().toString();
        String code = codeLayout.getCode();
        // A code counts as entered at four or more characters. For example, "123" keeps the button
        // disabled, while "1234" with a valid phone enables and selects it.
        boolean hasCode = !(TextUtils.isEmpty(code) || code.length() < 4);
        boolean isNumber = SpanUtil.isPhone(phone);

        if (hasCode && isNumber) {
            registerButton.setSelected(true);
            registerButton.setEnabled(true);
        } else {
            registerButton.setSelected(false);
            registerButton.setEnabled(false);
        }
    }

    class SmsCodeCallback implements CodeRequest.CodeRequestListener {
        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            String phone = phoneEdit.getText().toString();
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            CodeImagePresenter presenter=new CodeImagePresenter(MAccountRegisterActivity.this);
            presenter.setPatMobile(phone);
            presenter.execute();
            showLoading();
        }

        @Override
        public void onSendFailed(int errorCode) {
            dismissLoading();
        }

        @Override
        public void onVerifyResult(boolean isSuccess, Object jsonOrRequest) {
            dismissLoading();
            if (!isSuccess){
                return;
            }
            // Only after a passed check are the phone, code and the SMS view's cid handed to the
            // data-entry step, and this screen closes.
            MAccountRegisterReq data=new MAccountRegisterReq();
            data.captcha=code;
            data.cid=smsCodeView.getCodeCid();
            data.phone=phone;
            IntentUtil.startActivityWithBundle(MAccountRegisterDataActivity.class,data);
            finish();
        }
    }

    class VoiceCodeCallback implements CodeRequest.CodeRequestListener {
        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            String phone = phoneEdit.getText().toString();
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            // A voice request stops the SMS timer and clears codeCid, so the register tap falls
            // back to the voice view's cid.
            smsCodeView.stopTiming();//短信取消之前的倒计时
            codeCid = null;
            voiceCodeView.sendCode(phone, 11);
        }

        @Override
        public void onSendFailed(int errorCode) {
            dismissLoading();
        }

        @Override
        public void onVerifyResult(boolean isSuccess, Object jsonOrRequest) {

        }
    }

    class CodeChangeListener implements CodeEditLayout.OnCodeChangeListener {

        @Override
        public void onCodeChange(String content) {
            // Code edits rerun the same button check as phone edits; onTextChanged2 reads the
            // views directly, so the arguments do not matter.
            onTextChanged2("", 0, 0, 0);
        }
    }
}
