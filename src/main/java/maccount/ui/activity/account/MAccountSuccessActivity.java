/*
 * Result screen shown after registration or a password reset. The "arg0" extra gives a type string
 * that picks the bar title and the message. The login button and the back key both open the main
 * activity for known types before the screen closes.
 */
package maccount.ui.activity.account;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

/**
 * 注册/修改成功界面
 */
public class MAccountSuccessActivity extends ActionBarBaseActivity {

    TextView typeText;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maccount_activity_success);
        typeText = (TextView) findViewById(R.id.type_tv);
        findViewById(R.id.login_tv).setOnClickListener(this);
        //配置界面
        type = getStringExtra("arg0");
        setBarText(1, getResultTitle(type));
        typeText.setText(getResultMessage(type));
    }

    /**
     * Types other than "reset_psw" and "register" get an empty title; getResultMessage maps them
     * the same way.
     */
    public String getResultTitle(String type) {
        switch (type) {

            case "reset_psw":
                return "修改成功";
            case "register":
                return "注册成功";
            default:
                return "";
        }
    }

    public String getResultMessage(String type) {
        switch (type) {
            case "reset_psw":
                return "修改成功";
            case "register":
                return "注册成功";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.login_tv) {
            // Other types open nothing and the screen just finishes.
            switch (type) {
                case "reset_psw":
                    IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));
                    break;
                case "register":
                    IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));
                    break;
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            // Unlike the login button, back also treats "modifyPhone" like "reset_psw".
            case "modifyPhone":
            case "reset_psw":
                IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));
                break;
            case "register":
                IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));
                break;
        }
        super.onBackPressed();
    }
}
