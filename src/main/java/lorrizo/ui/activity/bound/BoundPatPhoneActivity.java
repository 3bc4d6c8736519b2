/*
 * Screen for changing a patient's phone number: it shows the current number from arg0 and a
 * VerificationCodeView for requesting a code. The save action requires a code id from the view and
 * a non-empty typed code.
 */
package lorrizo.ui.activity.bound;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.library.base.view.code.CodeRequest;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import modulebase.ui.view.down.VerificationCodeView;

import resource.card.R;

/**
 * 就诊人更改手机号
 */
public class BoundPatPhoneActivity extends ActionBarBaseActivity {

    private String phone;
    private EditText codeEdit;
    private VerificationCodeView codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_bound_pat_phone);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"修改手机号码");
        setBarText(2,"保存");

        phone = getStringExtra("arg0");
        TextView phoneTV = (TextView) findViewById(R.id.phone_tv);
        phoneTV.setText("手机号："+phone);

        codeEdit = (EditText) findViewById(R.id.code_et);
        codeView = (VerificationCodeView) findViewById(R.id.code_vc);
        codeView.setTextColors(new int[]{0xff0893ff,0xff939699});
        codeView.setTextSize(15);
        codeView.initView();
        codeView.setOnRequestCode(new CodeRequestListener());
    }

    @Override
    protected void onRightClick() {
        String cid = codeView.getCodeCid();
        // An empty code id is taken to mean no code was requested yet; it is checked before the
        // typed code.
        if(TextUtils.isEmpty(cid)){
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        String temp = codeEdit.getText().toString().trim();
        if(TextUtils.isEmpty(temp)){
            ToastUtil.showToast("请输入验证码");
            return;
        }

    }

    /**
     * 获取验证码
     */
    class CodeRequestListener implements CodeRequest.CodeRequestListener {

        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            // Each new code request first resets the captcha on the view.
            codeView.resetCaptcha();
        }

        @Override
        public void onSendFailed(int errorType) {
            // A failed send and a verify result both only close the loading indicator.
            dismissLoading();
        }

        @Override
        public void onVerifyResult(boolean isSuccess, Object data) {
            dismissLoading();
        }
    }

}
