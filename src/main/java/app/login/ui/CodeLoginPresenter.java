/*
 * Builds the SMS-code login page with two code sources: a text code view, and a voice code view
 * supplied later through bindVoiceViews. Edits to the phone field or the code boxes recompute
 * whether the submit button is enabled. Requesting one kind of code clears the other view's code
 * id, which lets getCodeCid prefer the text id and fall back to the voice id. When the text
 * countdown shows "01", the voice option is unlocked, and refreshView keeps it shown afterwards.
 * bindVoiceViews must run before a code is requested or refreshView is called, since those paths
 * use the voice fields.
 */
package app.login.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.res5.DrawableIds;
import com.lorleren.pat.R;

import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountRegisterActivity;

import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;
import modulebase.ui.view.down.VerificationCodeVoiceView;

import lib.common.util.text.format.SpanUtil;
import com.library.base.view.code.CodeRequest;

import app.ui.base2.BasePage;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;

public class CodeLoginPresenter extends BasePage {

    TextView submitButton;
    EditText phoneInput;
    CodeEditLayout codeLayout;
    VerificationCodeView codeView;
    private InputWatcher inputWatcher = new InputWatcher();
    /**
     * Cast from the constructor's context, so this page works only inside MAccountLoginActivity.
     * It supplies verify results, the dialog host and the page number.
     */
    private MAccountLoginActivity activity;
    /**
     * Created on the first 602 send failure and reused for later ones.
     */
    private ConfirmDialog dialog;
    /**
     * Set by bindVoiceViews and hidden there and by onNotify. It is shown when the text countdown
     * reaches "01" on page number 1, or by refreshView once voiceRequested is set.
     */
    View codeContainer;
    VerificationCodeVoiceView voiceCodeView;
    TextView voiceCodeText;
    /**
     * Set to true when the text countdown shows "01" and never reset in this class. refreshView
     * reads it to decide whether the voice container is visible.
     */
    private boolean voiceRequested =false;

    /**
     * The context must be an MAccountLoginActivity, otherwise the cast throws ClassCastException.
     */
    public CodeLoginPresenter(Context context, TextView submitButton) {
        super(context);
        this.submitButton = submitButton;
        activity = (MAccountLoginActivity) context;
    }

    /**
     * Reuses the password-login layout and hides its password row, leaving a phone field plus code
     * boxes. The saved login name pre-fills the phone field.
     */
    @Override
    protected void initView() {
        LayoutInflater inflate=LayoutInflater.from(context);
        View view=inflate.inflate(R.layout.page_login_pwd,null);

        phoneInput=view.findViewById(R.id.login_phone_et);
        codeLayout=view.findViewById(R.id.code_ll);
        codeLayout.setItemWidth(150);
        codeView=view.findViewById(R.id.login_code_vc);

        // The shared layout also carries the password row, which this page does not use.
        View pwdLayer=view.findViewById(R.id.login_pwd_rl);
        pwdLayer.setVisibility(View.GONE);

        TextView otherView=view.findViewById(R.id.login_other_tv);
        otherView.setText("请输入验证码");

        String loginName=PrefsStore.getPref(PrefsStore.keyLoginName);
        // The text is set before the watcher is added, so this pre-fill does not call
        // updateSubmitState; refreshView covers that.
        phoneInput.setText(loginName);

        phoneInput.addTextChangedListener(inputWatcher);
        codeLayout.setOnCodeChangListener(new CodeChangeListener());
        codeView.setOnRequestCode(new CodeRequestListener());
        codeView.setOnCountDownListener(new CodeCountdownListener());
        codeView.setTextColors(new int[]{0xff11b8a1,0xff939699});
        codeView.setBgIcons(new int[]{DrawableIds.account_verification_code_bg, DrawableIds.account_verification_code_bg});
        codeView.setTextSize(14.0F);
        codeView.initView();

        setContentView(view);
    }

    /**
     * Returns the text code's id when it is non-empty. A null or empty id falls back to the voice
     * code view's id, which requires bindVoiceViews to have run.
     */
    public String getCodeCid(){
        String cid= codeView.getCodeCid();
        if (TextUtils.isEmpty(cid)){
            cid= voiceCodeView.getCodeCid();
        }
        return cid;
    }


    /**
     * Only onTextChanged acts; it re-evaluates the submit button on every edit of the phone field.
     */
    public class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Fires on each change in the code boxes, so the button tracks the code as well as the phone.
     */
    class CodeChangeListener implements CodeEditLayout.OnCodeChangeListener {

        @Override
        public void onCodeChange(String text) {
            updateSubmitState();
        }
    }

    /**
     * Enables and selects the submit button only when the code has at least four characters and
     * SpanUtil.isPhone accepts the phone. For example, a valid phone with code "123" leaves the
     * button disabled, while "1234" enables it.
     */
    private void updateSubmitState(){
        String phone=phoneInput.getText().toString();
        String code=codeLayout.getCode();
        boolean codeValid=false;
        if (!TextUtils.isEmpty(code) && code.length()>=4){
            codeValid=true;
        }
        boolean phoneValid= SpanUtil.isPhone(phone);
        if (codeValid&& phoneValid){
            submitButton.setSelected(true);
            submitButton.setEnabled(true);
        }else {
            submitButton.setSelected(false);
            submitButton.setEnabled(false);
        }
    }




    /**
     * Recomputes the button state and reapplies the voice container's visibility from
     * voiceRequested; codeContainer must already be bound.
     */
    @Override
    public void refreshView() {
        updateSubmitState();
        updateVoiceVisibility();
    }

    @Override
    public void onUpdate(int msgType, String msg, String boxPk, long signCount, long newNum) {

    }

    /**
     * Callbacks for the text code view.
     */
    class CodeRequestListener implements CodeRequest.CodeRequestListener{

        @Override
        public void onVerifyResult(boolean isOk, Object response) {
            activity.onVerifyResult(isOk);
        }

        /**
         * Only code 602 gets a reaction, a prompt offering registration; every other failure code
         * is ignored here.
         */
        @Override
        public void onSendFailed(int code) {
            if (602==code){//无该手机号码账号
                // The dialog is built once with DialogListener and centered content, and later
                // failures reuse it with the same title, message and buttons.
                if (dialog==null){
                    dialog=new ConfirmDialog(activity);
                    dialog.setListener(new DialogListener());
                    dialog.setContentGravity(Gravity.CENTER);
                }
                dialog.setTitleAndMessage("提示","该手机号没有注册");
                dialog.setButtons("取消","去注册");
                dialog.show();
            }
        }

        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            String phone=phoneInput.getText().toString();
            boolean phoneValid= SpanUtil.isPhone(phone);
            if (!phoneValid){
                ToastUtil.showToast("请输入正确的手机号码");
                return ;
            }

            voiceCodeView.clearCodeCid();
            codeView.sendCodeOfType(phone,3);
        }
    }

    /**
     * Drives the text code view's label during its countdown and unlocks the voice option.
     */
    class CodeCountdownListener implements CodeRequest.CountDownListener{

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        /**
         * Shows each countdown value on the code view. When the value is exactly "01",
         * voiceRequested is set and the voice hint becomes visible.
         */
        @Override
        public void onTick(String count) {
            codeView.setText(count);
            if ("01".equals(count)){
                voiceRequested =true;
                voiceCodeText.setVisibility(View.VISIBLE);
                // The container is shown at once only when the activity's page number is 1. On any
                // other page only the flag and hint change, and refreshView applies the flag
                // later.
                int pageIndex=activity.getPageNumber();
                if (1==pageIndex){
                    codeContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A what value of 1 dismisses the dialog. A value of 2 starts MAccountRegisterActivity,
     * passing the phone currently typed.
     */
    public class DialogListener implements BaseDialog.OptionPickerListener{

        @Override
        public void onCallbackStrings(int id, int what, String... contents) {
            if (what==1){
                dialog.dismiss();
            }
            if (what==2){//去填报信息
                String phone=phoneInput.getText().toString();
                IntentUtil.startActivity(MAccountRegisterActivity.class,phone);
            }
        }
    }

    /**
     * Returns the code boxes' text as is; no length check is done here.
     */
    public String getCode() {

        return codeLayout.getCode();
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    /**
     * Must be called after construction and before any code request or refreshView, because
     * voiceCodeView, voiceCodeText and codeContainer are set only here. The container and hint
     * start hidden until the text countdown unlocks them.
     */
    public void bindVoiceViews(View container,VerificationCodeVoiceView voiceCodeView,TextView voiceText){
        this.codeContainer=container;
        this.voiceCodeText=voiceText;
        this.voiceCodeView =voiceCodeView;
        voiceCodeView.setTextColors(new int[]{0xff11b8a1,0xff939699});
        voiceCodeView.setTextSize(13.0F);
        voiceCodeView.initView();

        voiceCodeView.setOnRequestCode(new VoiceRequestListener());
        voiceCodeView.setOnCountDownListener(new VoiceCountdownListener());

        container.setVisibility(View.GONE);
        voiceText.setVisibility(View.GONE);
    }


    /**
     * Callbacks for the voice code view; verify results are not used.
     */
    class VoiceRequestListener implements CodeRequest.CodeRequestListener{

        @Override
        public void onVerifyResult(boolean isOk, Object response) {

        }

        /**
         * A failed voice send only closes the loading indicator.
         */
        @Override
        public void onSendFailed(int code) {
            dismissLoading();
        }

        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            String phone=phoneInput.getText().toString();
            boolean phoneValid= SpanUtil.isPhone(phone);
            if (!phoneValid){
                ToastUtil.showToast("请输入正确的手机号码");
                return ;
            }
            codeView.clearCodeCid();

            voiceCodeView.sendCode(phone,111);
        }
    }

    /**
     * Shows the voice resend countdown in the hint text.
     */
    class VoiceCountdownListener implements CodeRequest.CountDownListener{

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            voiceCodeText.setText("");
        }

        /**
         * Appends the retry suffix to the remaining count; for example, "59" becomes "59s后重新发送".
         * onFinish blanks the hint.
         */
        @Override
        public void onTick(String count) {
            voiceCodeText.setText(count+"s后重新发送");

        }
    }

    /**
     * Any notification hides the voice container and ignores its arguments. voiceRequested stays
     * set, so a later refreshView shows the container again.
     */
    @Override
    public void onNotify(String... str) {
        codeContainer.setVisibility(View.GONE);
    }

    private void updateVoiceVisibility() {
        int value=voiceRequested?View.VISIBLE:View.GONE;
        codeContainer.setVisibility(value);
    }

    /**
     * Puts a known code id on the text view, then calls sendCodeToPhone with the phone. Unlike
     * onRequestCode, it leaves the voice view's id untouched.
     */
    public void setCodeCid(String codeCid,String phone) {
        codeView.setCodeCid(codeCid);
        codeView.sendCodeToPhone(phone);
    }
}
