/*
 * Account cancellation screen. On create it checks for a logged-in user, and with none it clears
 * the stored user and sends the person to login. Otherwise it requests deactivation reminders, and
 * the 300 reply fills the titles and a non-scrolling tips list. The cancel-account button needs
 * the agreement box ticked and a current user, then asks for confirmation, and the dialog's "yes"
 * listener sends the cancellation. A 5011 reply clears the login state and opens the login screen.
 */
package maccount.ui.activity.account;


import mroom.ui.activity.UserManager;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.account.request.DeactivationReminderRequest;

import app.base.AppConfig;
import app.base.ActionBarBaseActivity;
import ui.adapter.TipsListAdapter;
import app.util.IntentUtil;
import app.util.ToastUtil;

import java.util.ArrayList;

import maccount.net.res.user.CancelAccountTipsRes;

import modulebase.net.res.pat.UserPat;

public class MCancelAccountActivity extends ActionBarBaseActivity {
    private RecyclerView remindRecycler;
    private TextView checkTipsView;
    private TextView beforeTitleText;
    private CheckBox agreeCheckBox;
    /**
     * Filled from the 300 reply and used in the unticked-box toast, so before that reply the toast
     * names no title.
     */
    private String afterTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_cancel);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "注销账户");

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_cancel_account).setOnClickListener(this);

        agreeCheckBox = (CheckBox) findViewById(R.id.checkBox);

        remindRecycler = (RecyclerView) findViewById(R.id.rc_data);
        // The manager refuses vertical scrolling, so the tips list cannot scroll by itself.
        remindRecycler.setLayoutManager(new NoScrollLayoutManager(this, this));

        beforeTitleText = (TextView) findViewById(R.id.tv_tips);
        checkTipsView = (TextView) findViewById(R.id.tv_check_tips);
        checkTipsView.setOnClickListener(this);

        // With no user, the login state is cleared and the screen finishes before any reminder
        // request is sent.
        UserPat pat = UserManager.getUser();
        if (pat == null) {
            ToastUtil.showToast("请登录");
            loginChanged = false;
            UserManager.saveUserPat(null);
            AppConfig.setUser(null);
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            finish();
            return;
        }
        // The reminders come back as action 300.
        DeactivationReminderRequest request = new DeactivationReminderRequest(this);
        request.setLoginUserId(pat.id);
        request.execute();

        showLoading();
    }

    @Override
    public void onEvent(int action, Object result, String method, String errMsg) {
        switch (action) {
            case 300:
                hideLoading();
                CancelAccountTipsRes cancelAccountTipsRes = (CancelAccountTipsRes) result;
                // The text before the list and the after-text beside the checkbox both come from
                // the same reply.
                beforeTitleText.setText(cancelAccountTipsRes.deactivationTitleBefore);

                afterTitle = cancelAccountTipsRes.deactivationTitleAfter;
                checkTipsView.setText(afterTitle);

                ArrayList<String> remindList = cancelAccountTipsRes.remindList;
                TipsListAdapter adapter = new TipsListAdapter(remindList, getResources(), this);
                remindRecycler.setAdapter(adapter);

                break;
            // Runs the same clearing steps as a missing user at create time, then finishes.
            case 5011:
                hideLoading();
                loginChanged = false;
                UserManager.saveUserPat(null);
                AppConfig.setUser(null);
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
                finish();
                break;
            case 5016:
                hideLoading();

                break;
            default:
                hideLoading();
                break;
        }
        super.onEvent(action, result, method, errMsg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            finish();

        } else if (v.getId() == R.id.tv_cancel_account) {
            // The agreement must be ticked before anything else is checked.
            if (!agreeCheckBox.isChecked()) {
                ToastUtil.showToast("请勾选" + afterTitle);
                return;
            }

            // The user is read again at click time, and here a missing user only opens login
            // without clearing state or finishing.
            UserPat pat = UserManager.getUser();
            if (pat == null) {
                ToastUtil.showToast("请登录");
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否注销账户：" + pat.patMobile + "？");
            // Only "yes" has a listener; the null listener on "no" just dismisses the dialog.
            builder.setPositiveButton("是", new CancelAccountConfirmListener(this, pat));

            builder.setNegativeButton("否", null);
            builder.show();

        } else if (v.getId() == R.id.tv_check_tips) {
            // Tapping the after-text flips the checkbox, the same as tapping the box itself.
            boolean b = agreeCheckBox.isChecked();
            agreeCheckBox.setChecked(!b);
        }
    }
}
