/*
 * Base screen for changing the bound phone number, shared by the old-number and new-number steps.
 * onCreate binds the layout and wires the next button, both text fields and the code view. It
 * calls initData last, so subclasses can use the bound views there. Subclasses fill the empty
 * hooks: initData for setup, onTextChanged2 for enabling the button, onCodeRequested when a code
 * is asked for, and onRequestResult for the verification outcome.
 */
package maccount.ui.activity.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.base.view.code.CodeRequest;

import app.base.ActionBarBaseActivity;

import modulebase.ui.view.down.VerificationCodeView;

public class MABasePhoneBindingActivity extends ActionBarBaseActivity {

    private LinearLayout oldPhoneLayout;
    private TextView oldPhoneText;
    private LinearLayout newPhoneLayout;
    protected EditText newPhoneEdit;
    protected EditText codeEdit;
    protected VerificationCodeView codeView;
    protected TextView nextButton;// 下一步提交

    /**
     * Used by the new-number step, which has no old number to show.
     */
    protected void hideOldPhone() {
        oldPhoneLayout.setVisibility(View.GONE);
    }

    /**
     * Used by the old-number step: it shows the current number and hides the new-number field.
     */
    protected void showOldPhone(String oldPhone) {
        oldPhoneText.setText(oldPhone);
        newPhoneLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_binding);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, 0xFF333333, "修改绑定手机号");

        oldPhoneLayout = (LinearLayout) findViewById(R.id.phone_old_ll);
        oldPhoneText = (TextView) findViewById(R.id.phone_old_tv);
        newPhoneLayout = (LinearLayout) findViewById(R.id.phone_new_ll);
        newPhoneEdit = (EditText) findViewById(R.id.phone_new_et);
        codeEdit = (EditText) findViewById(R.id.phone_code_et);
        codeView = (VerificationCodeView) findViewById(R.id.code_vc);
        nextButton = (TextView) findViewById(R.id.phone_next_tv);
        nextButton.setOnClickListener(this);

        newPhoneEdit.addTextChangedListener(new TextChangeListener());
        codeEdit.addTextChangedListener(new TextChangeListener());

        codeView.setTextColors(new int[]{0xFF1A9B89, 0xFF939699});
        codeView.setTextSize(15.0F);
        codeView.initView();
        codeView.setOnRequestCode(new VerificationCallback());

        initData();
    }

    protected void initData() {

    }

    protected void onCodeRequested(CodeRequest codeRequest) {

    }

    protected void onRequestResult(boolean result, Object data) {

    }


    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {

    }


    /**
     * Forwards code view events to the hooks; a send failure only closes the loading dialog.
     */
    class VerificationCallback implements CodeRequest.CodeRequestListener {
        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            onCodeRequested(codeRequest);
        }

        @Override
        public void onSendFailed(int errorCode) {
            dismissLoading();
        }

        @Override
        public void onVerifyResult(boolean result, Object object) {
            onRequestResult(result, object);
        }
    }
}
