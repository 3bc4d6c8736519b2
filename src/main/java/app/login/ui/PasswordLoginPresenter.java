/*
 * Builds the password login page from the shared login layout, with its code row hidden. Edits to
 * the phone or password field recompute whether the submit button is enabled. The eye icon toggles
 * the password between masked and plain text. The phone field is pre-filled from the saved login
 * name, and getPhone and getPassword hand the typed values to the caller.
 */
package app.login.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.res5.DrawableIds2;
import com.lorleren.pat.R;

import app.util.PrefsStore;

import lib.common.util.text.format.SpanUtil;

import app.ui.base2.BasePage;

public class PasswordLoginPresenter extends BasePage implements View.OnClickListener {

    TextView submitButton;
    EditText phoneInput,passwordInput;
    ImageView visibilityToggle;
    private InputWatcher inputWatcher = new InputWatcher();
    /**
     * Starts as false, so the password is masked when the page is first built.
     */
    private boolean passwordVisible;

    public PasswordLoginPresenter(Context context, TextView submitButton) {
        super(context);
        this.submitButton = submitButton;
    }

    @Override
    protected void initView() {
        LayoutInflater inflate=LayoutInflater.from(context);
        View view=inflate.inflate(R.layout.page_login_pwd,null);

        phoneInput=view.findViewById(R.id.login_phone_et);
        passwordInput=view.findViewById(R.id.login_pwd_et);
        visibilityToggle=view.findViewById(R.id.login_pwd_iv);
        visibilityToggle.setOnClickListener(this);

        View codeLayer=view.findViewById(R.id.login_code_rl);
        codeLayer.setVisibility(View.GONE);

        // The watcher is added after pre-filling, so the saved name does not trigger
        // updateSubmitState; the explicit call below covers that.
        String loginName=PrefsStore.getPref(PrefsStore.keyLoginName);
        phoneInput.setText(loginName);
        phoneInput.addTextChangedListener(inputWatcher);

        String loginPwd=PrefsStore.getPref(PrefsStore.keyLoginPassword);
        passwordInput.addTextChangedListener(inputWatcher);

        // Sets the initial button state. With an empty password field, this leaves the button
        // disabled.
        updateSubmitState();
        setPasswordVisible(passwordVisible);
        setContentView(view);
    }

    /**
     * Shared by both fields, so any edit to either one re-checks the button.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A case label must be a compile-time constant, so R.id.login_pwd_iv has to stay
            // one.
            case R.id.login_pwd_iv:{
                // Flips the current state. The icon becomes pwd_show when the password will be
                // visible and pwd_hide when it will be masked.
                boolean value=!passwordVisible;
                int resId=value? DrawableIds2.pwd_show:DrawableIds2.pwd_hide;
                visibilityToggle.setImageResource(resId);
                setPasswordVisible(value);
                break;
            }

        }
    }

    /**
     * Stores the flag and swaps the transformation method, then places the cursor after the last
     * character; for example, position 8 for an eight-character password.
     */
    private void setPasswordVisible(boolean visible){
        passwordVisible =visible;
        if (passwordVisible){
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        int pos=passwordInput.getText().length();
        passwordInput.setSelection(pos);

    }

    /**
     * Enables and selects the button only when the password has at least six characters and
     * SpanUtil.isPhone accepts the phone. For example, "12345" keeps it disabled, while "123456"
     * with a valid phone enables it.
     */
    public void updateSubmitState(){
        String phone=phoneInput.getText().toString();
        String pwd=passwordInput.getText().toString();

        boolean pwdValid=false;
        if (!TextUtils.isEmpty(pwd) && pwd.length()>=6){
            pwdValid=true;
        }
        boolean phoneValid= SpanUtil.isPhone(phone);
        if (pwdValid&& phoneValid){
            submitButton.setSelected(true);
            submitButton.setEnabled(true);
        }else {
            submitButton.setSelected(false);
            submitButton.setEnabled(false);
        }
    }

    /**
     * Re-checks only the button; the password visibility state is left as it is.
     */
    @Override
    public void refreshView() {
        updateSubmitState();
    }

    @Override
    public void onUpdate(int msgType, String msg, String boxPk, long signCount, long newNum) {

    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    public String getPassword() {
        return passwordInput.getText().toString();
    }


}
