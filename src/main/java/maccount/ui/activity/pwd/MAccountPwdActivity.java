/*
 * Collects a phone number and an SMS verification code for the forget-password and change-password
 * flows, then hands them to MAccountPwdNewActivity. onCreate reads the page type, pre-fills the
 * stored login name and wires the code view. Tapping the code view calls onRequestCode, which
 * checks the phone number and asks for a code. The right bar button checks both fields, shows a
 * loading dialog and submits the code for checking. onVerifyResult closes the dialog and, only on
 * success, opens the next screen and finishes this one.
 */
package maccount.ui.activity.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.library.base.view.code.CodeRequest;
import lib.common.util.text.format.SpanUtil;

import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;

import maccount.R;

import modulebase.ui.view.down.VerificationCodeView;

/**
 * 忘记密码
 */
public class MAccountPwdActivity extends ActionBarBaseActivity {

    private VerificationCodeView codeView;
    private EditText phoneEt,codeEt;
    /**
     * cid, code and phone are captured in onRightClick, so the next screen gets exactly the values
     * that were verified. onRequestCode also overwrites phone.
     */
    private String cid,code,phone,pageType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maccount_pwd);
        showBackButton();
        setDarkBarStyle();
        phoneEt=findViewById(R.id.phone_new_et);
        codeEt=findViewById(R.id.phone_code_et);
        codeView=findViewById(R.id.code_vc);
        // The extra "arg0" must be present, because equals is called on it directly; any value
        // other than the two known ones leaves the title empty.
        pageType=getStringExtra("arg0");
        String title="";
        if (pageType.equals("forget_psw"))title="忘记密码";
        else if (pageType.equals("alter_psw"))title="修改密码";
        // Pre-fills the phone field with the stored login name; the user can still edit it before
        // requesting a code.
        phoneEt.setText(PrefsStore.getPref(PrefsStore.keyLoginName));
        setBarText(2,"下一步");
        setBarText(1,title);
        codeView.setTextColors(new int[] { 0xff1a9b89, 0xff939699 });
        codeView.setTextSize(15);
        codeView.initView();
        codeView.setOnRequestCode(new CodeRequestListener());
    }

    @Override
    protected void onRightClick() {
        // The cid is read from the code view at submit time and forwarded later as arg1 together
        // with the code.
        cid=codeView.getCodeCid();
        code=codeEt.getText().toString();
        phone=phoneEt.getText().toString();
        // The phone number is checked before the code, so a bad number is reported even when the
        // code field is empty; neither failure shows the loading dialog.
        if (!SpanUtil.isPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The dialog stays up until onVerifyResult dismisses it.
        showLoadingDialog();
        codeView.sendCodeToPhone(code);
    }

    class CodeRequestListener implements CodeRequest.CodeRequestListener {

        @Override
        public void onRequestCode(CodeRequest requester) {
            // Reads the field again on every request, so edits made after onCreate are used.
            phone = phoneEt.getText().toString();
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            // Requests a code for the validated number with request type 4.
            codeView.sendCodeOfType(phone, 4);
        }

        @Override
        public void onSendFailed(int status) {

        }

        @Override
        public void onVerifyResult(boolean success, Object object) {
            // The dialog is dismissed on both outcomes; on failure the user stays here and can
            // retry.
            dismissLoading();
            if (!success){
                return;
            }
            // Extras go out in order arg0 to arg3: page type, cid, code, phone.
            IntentUtil.startActivity(MAccountPwdNewActivity.class,pageType,cid,code,phone);
            // Finishing here means Back from the next screen skips this step.
            finish();
        }
    }
}
