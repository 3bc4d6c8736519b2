/*
 * Second registration step, where the user fills in personal details. It takes the request built
 * by the phone step from the "bean" extra. Name is required, while the password, ID card and
 * invitation code are checked only when entered. It then completes the request and submits it
 * through a RegisterRequest. A 300 reply stores the returned patient as the logged-in user, keeps
 * the phone as the login name, notifies the mine page over EventBus and opens the success screen
 * with type "register".
 */
package maccount.ui.activity.account;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import com.lorleren.pat.R;
import app.res5.StringIds;
import app.account.request.RegisterRequest;
import app.common.event.AppEvent;
import app.mine.MineFragment;

import app.base.ActionBarBaseActivity;
import app.util.FileNameEncoder;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

import lib.utils.base.string.text.IdCardValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.user.UserPatDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 新用户注册第二步(填写资料)
 */
public class MAccountRegisterDataActivity extends ActionBarBaseActivity {

    /**
     * 新用户注册(第二步 填写资料)
     */
    private RegisterRequest registerSubmitTask;
    /**
     * Created in onCreate from the previous step's extras, with this screen's fields added on
     * submit, so it must be present before the submit click.
     */
    private MAccountRegisterReq registerReq;

    /**
     * Package-visible fields; usernameEt drives whether the submit button is active.
     */
    EditText usernameEt, idCardEt, passwordEt;
    /**
     * 邀请码
     */
    private EditText invitationCodeEt;
    /**
     * 确定按钮
     */
    private TextView submitButton;
    private String invitationCode, password, name, idCard;

    /**
     * 8-20个非空白字符，且不能全为大写字母、全为小写字母、全为数字或全为符号
     */
    private String passwordPattern = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?!\\W+$)\\S{8,20}$";

    private void initViews() {
        usernameEt = (EditText) findViewById(R.id.username_et);
        usernameEt.addTextChangedListener(new TextChangeListener());
        idCardEt = (EditText) findViewById(R.id.id_card_et);
        passwordEt = (EditText) findViewById(R.id.password_et);
        invitationCodeEt = (EditText) findViewById(R.id.invitation_code_et);
        submitButton = (TextView) findViewById(R.id.submit_in_button);
        submitButton.setOnClickListener(this);

    }

    /**
     * The pattern is compiled on each call. For example "abcd1234" matches, "abcdefgh" fails as
     * all lowercase, and "Ab 12345" fails because a space is not \S.
     */
    private boolean isPasswordValid(String password) {
        Pattern pattern = Pattern.compile(passwordPattern);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        boolean enable = !TextUtils.isEmpty(usernameEt.getText().toString());
        submitButton.setSelected(enable);
        submitButton.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.submit_in_button) {
            name = usernameEt.getText().toString();
            idCard = idCardEt.getText().toString();
            password = passwordEt.getText().toString();

            invitationCode = invitationCodeEt.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入姓名");
                return;
            }

            // An empty password skips both checks and is sent as is. The separate length test
            // gives a specific toast first, so "abc12" gets the length message rather than the
            // pattern one.
            if (!TextUtils.isEmpty(password) && password.length() < 8) {
                ToastUtil.showToast(StringIds.toast_password_length_error);
                return;
            }

            if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
                ToastUtil.showToast("密码由数字和英文字母组成");
                return;
            }

            // The ID card is optional, but an entered one must pass the validator or submission
            // stops before the request is touched.
            if (!TextUtils.isEmpty(idCard)) {
                if (!IdCardValidator.isValid(idCard)) {
                    ToastUtil.showToast("身份证填写错误");
                    return;
                }
                registerReq.patIdcard = idCard;
            }

            if (!TextUtils.isEmpty(invitationCode)) {
                registerReq.invitationCode = invitationCode;
            }

            // The password is stored twice, raw and encoded through FileNameEncoder.
            registerReq.patName = name;
            registerReq.password = password;
            registerReq.patPassword = FileNameEncoder.encode(password);
            // The push SDK client id is sent as the device id.
            String clientId = PushManager.getInstance().getClientid(this);
            registerReq.deviceId = clientId;
            showLoading();
            // The request is handed over and executed, and its outcome arrives in onEvent as 300
            // or 301.
            registerSubmitTask.submit(registerReq);
            registerSubmitTask.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_register_data);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "注册");

        initViews();
        // Read after initViews, and it must be the step-one request object, because the submit
        // click writes into it.
        registerReq = (MAccountRegisterReq) getSerializableExtra("bean");
        registerSubmitTask = new RegisterRequest(this);

    }

    @Override
    public void onEvent(int action, Object result, String method, String errMsg) {
        // 301 only hides the loading indicator, leaving the form as it was for another try.
        switch (action) {
            case 301:
                hideLoading();
                break;
            case 300:
                hideLoading();
                // The id card is set up and userCommonPatVo is attached as the patient's record
                // before the patient is saved as the current user.
                UserPatDTO dto= (UserPatDTO) result;
                dto.setPatIdCard();
                dto.pat.patRecord=dto.userCommonPatVo;
                UserManager.saveUserPat(dto.pat);
                // The registered phone becomes the remembered login name, and any stored password
                // is cleared.
                PrefsStore.putPref(PrefsStore.keyLoginName, registerReq.phone);
                PrefsStore.putPref(PrefsStore.keyLoginPassword, "");
                // The event names MineFragment as its target so that page can react to the new
                // login.
                AppEvent event=new AppEvent();
                event.cls= MineFragment.class;
                EventBus.getDefault().post(event);
                IntentUtil.startActivity(MAccountSuccessActivity.class,"register");
                // The method text is replaced before reaching the base handler.
                method="注册成功";
                break;
        }

        super.onEvent(action, result, method, errMsg);

    }
}
