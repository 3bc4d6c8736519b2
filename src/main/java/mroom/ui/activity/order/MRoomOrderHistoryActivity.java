/*
 * Shows one medical-history entry on a screen of its own: the first string extra, arg0, becomes
 * the bar title, and the second, arg1, fills the single text view below it.
 */
package mroom.ui.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.resource2.IdRes;
import com.lorleren.pat.R;

/**
 * 预约详情中查看病情历史记录
 */
public class MRoomOrderHistoryActivity extends ActionBarBaseActivity {

    private TextView valueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_order_history);
        setDarkBarStyle();
        showBackButton();
        String key = getStringExtra("arg0");
        String value = getStringExtra("arg1");
        setBarText(1, key);
        valueTv = (TextView) findViewById(IdRes.value_tv);
        valueTv.setText(value);
    }
}
