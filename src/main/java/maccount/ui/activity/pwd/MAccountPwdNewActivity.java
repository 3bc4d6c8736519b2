/*
 * Lets the user set a new password after the phone and code were verified, and handles what the
 * server returns. onCreate reads page type, cid, code and phone from extras arg0 to arg3, in the
 * order the previous screen writes them. onClick checks the password's length and pattern and
 * compares it with the confirmation field. It then sends the encoded password with cid and code
 * through UpdatePasswordRequest. handleServerError dispatches on result ids: id 300 in forget mode
 * runs UserInfoRequest, whose id 10203 result stores the user and opens the success screen.
 */
package maccount.ui.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.util.log.JsonUtils;
import lib.common.base.util.date.DateUtil;

import app.util.FileNameEncoder;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maccount.R;
import maccount.net.res.user.UserPatDTO;
import app.account.request.UpdatePasswordRequest;
import app.account.request.UserInfoRequest;
import maccount.ui.activity.account.MAccountSuccessActivity;

import modulebase.net.res.pat.UserPat;

/**
 * 下一步
 */
public class MAccountPwdNewActivity extends ActionBarBaseActivity {

    private String cid,code,phone;
    /**
     * Accepts 8 to 20 non-whitespace characters, but rejects strings made only of uppercase, only
     * lowercase, only digits, or only non-word characters. For example, "abcdefgh" and "12345678"
     * fail, while "abcd1234" and "ABCDabcd" pass.
     */
    private String pageType,passwordRegex ="^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?!\\W+$)\\S{8,20}$";
    private UpdatePasswordRequest submitPresenter;
    private UserInfoRequest forgetPresenter;

    EditText passwordEt,confirmEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_pwd_new);
        // arg0 must be non-null, because equals is called on it below.
        pageType=getStringExtra("arg0");
        cid=getStringExtra("arg1");
        code=getStringExtra("arg2");
        phone=getStringExtra("arg3");
        String title="";
        if (pageType.equals("forget_psw"))title="忘记密码";
        else if (pageType.equals("alter_psw"))title="修改密码";
        setBarText(1, title);
        showBackButton();
        setDarkBarStyle();
        passwordEt =(EditText)findViewById(R.id.password_et);
        confirmEt =(EditText)findViewById(R.id.confirm_password_et);
        findViewById(R.id.submit_in_button).setOnClickListener(this);
        // submitPresenter sends the new password. forgetPresenter runs only from case 300, and
        // only when the page type is "forget_psw".
        submitPresenter = new UpdatePasswordRequest(this);
        forgetPresenter = new UserInfoRequest(this);
    }

    private boolean isValidPassword(String password) {
        // The pattern is compiled again on each call; it runs once per submit tap.
        Pattern pattern = Pattern.compile(passwordRegex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void handleServerError(int id, Object result, String errorId, String msg) {
        switch (id) {
            case 10203:
                // For id 10203 the result must be a UserPatDTO. The phone is saved as the login
                // name, and the user is built from pat with its record and the current time. That
                // user is set on appInstance before the success screen opens.
                dismissLoading();
                UserPatDTO userPatDTO = (UserPatDTO) result;
                userPatDTO.setPatIdCard();
                PrefsStore.putPref(PrefsStore.keyLoginName, phone);
                Logger.logWithTag("json", JsonUtils.toJson(userPatDTO.pat));
                UserPat loginedUser= userPatDTO.pat;
                // patRecord and loginTime are set before setPat, so the stored user carries both.
                loginedUser.patRecord= userPatDTO.userCommonPatVo;
                loginedUser.loginTime = DateUtil.format(new Date(), DateUtil.DATE_TIME_FORMAT);
                appInstance.setPat(loginedUser);
                IntentUtil.startActivity(MAccountSuccessActivity.class,"reset_psw");
                break;
            case 300:
                // The loading dialog is shown in both branches. Only the forget branch starts
                // another request, whose 10203 result dismisses it.
                showLoadingDialog();
                if (pageType.equals("forget_psw"))
                    forgetPresenter.execute();
                else
                    IntentUtil.startActivity(MAccountSuccessActivity.class,"reset_psw");
                break;
            case 301:
            // Ids 301 and 10206 only close the loading dialog, leaving the user on this screen.
            case 10206:
                dismissLoading();
                break;
        }
        // Every id reaches super, including ids not listed in the switch.
        super.handleServerError(id, result, errorId, msg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.submit_in_button) {
            String password = passwordEt.getText().toString();
            String password_new = confirmEt.getText().toString();
            // Checked before the pattern so a short password gets the length message. A password
            // over 20 characters fails the pattern instead.
            if (password.length() < 8) {
                ToastUtil.showToast(R.string.toast_password_length_error);
                return;
            }

            if (!isValidPassword(password)) {
                ToastUtil.showToast("密码由数字和英文字母组成");
                return;
            }

            // The confirmation is compared only after the first field is valid.
            if (!password.equals(password_new)) {
                ToastUtil.showToast("两次输入的新密码不一致");
                return;
            }
            // Only the encoded form of the password is sent, with the cid and code verified on the
            // previous screen.
            submitPresenter.setPasswordFields(FileNameEncoder.encode(password),cid,code);
            submitPresenter.execute();
            showLoadingDialog();
        }
    }
}
