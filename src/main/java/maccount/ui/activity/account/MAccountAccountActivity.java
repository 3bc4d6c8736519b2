/*
 * Account settings screen with three rows that open the phone-rebinding, password-change and
 * account-cancellation screens. onCreate registers the activity as the click listener for all
 * three rows. onClick lets the base class handle the click first and then routes by view id.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import com.lorleren.pat.R;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import maccount.ui.activity.phone.MAccountPhoneBindingOldActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;

/**
 * describe： 账户相关
 *
 */
public class MAccountAccountActivity extends ActionBarBaseActivity {


    @Override
    public void onClick(View v) {
        super.onClick(v);
        //手机号
        if (v.getId() == R.id.account_phone_tv) {
            IntentUtil.startActivity(MAccountPhoneBindingOldActivity.class);
        }
        //密码
        if (v.getId() == R.id.account_password_tv) {
            // Passes "alter_psw" as the extra, while the login screen passes "forget_psw" to the
            // same activity.
            IntentUtil.startActivity(MAccountPwdActivity.class, "alter_psw");
        }
        //注销账户
        if (v.getId() == R.id.account_cancel_tv) {
            IntentUtil.startActivity(MCancelAccountActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_account);

        setDarkBarStyle();
        showBackButton();

        setBarText(1, "账户相关");

        findViewById(R.id.account_phone_tv).setOnClickListener(this);
        findViewById(R.id.account_password_tv).setOnClickListener(this);
        findViewById(R.id.account_cancel_tv).setOnClickListener(this);

    }
}
