/*
 * Final step of booking: it shows the string passed as arg1, and its button opens the order
 * details for the arg0 order id.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import mhos.ui.activity.order.RegisteredOrderDetailsActivity;

/**
 * 院内预约挂号完成
 */
public class HosRegisterSuccessActivity extends ActionBarBaseActivity {
    private String orderId;

    TextView pswText;

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.button_cv) {
            // The details screen gets the order id, and this screen finishes so that Back does not
            // return to it.
            IntentUtil.startActivity(RegisteredOrderDetailsActivity.class, orderId);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_success1);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约挂号");

        pswText = findViewById(R.id.psw);
        findViewById(R.id.button_cv).setOnClickListener(this);
        orderId = getStringExtra("arg0");
        String psw = getStringExtra("arg1");
        pswText.setText(psw);

    }
}
