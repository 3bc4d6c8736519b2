/*
 * Pop-up that shows the points gained from the "arg0" extra and closes itself after 2 seconds. A
 * delayed message to the base handler triggers finish, which swaps in a custom exit animation, and
 * Back is swallowed so only the timer closes it.
 */
package mmine.ui.activity.integral;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.lorleren.pat.R;

import modulebase.ui.activity.BaseActivity;

/**
 * 积分增加提示，2秒后自动关闭
 */
public class MMineIntegralUpdtateActivity extends BaseActivity {

    private TextView updateTv;

    @Override
    protected void onMessage(Message msg) {
        // Only one message is ever sent, so any message closes the screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen revealed beneath; this screen leaves with the
        // dialog-out animation.
        overridePendingTransition(0,R.anim.activity_dialog_out_anim);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_integral_update);
        String quantity = getStringExtra("arg0");
        updateTv = findViewById(R.id.integral_update_tv);
        updateTv.setText("\u79ef\u5206+"+quantity);
        getHandler().sendEmptyMessageDelayed(0,2000);
    }

    @Override
    public void onBackPressed() {
    }
}
