/*
 * Waiting screen shown after a booking is submitted. It queries CheckIsSuccessApi for the arg0
 * order id, and the reply is handled by RegisterTakeCallback.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.check.net.CheckIsSuccessApi;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import mhos.ui.activity.order.RegisteredOrderDetailsActivity;

/**
 * 院内预约挂号 请求预约挂号中
 */
public class HosRegisterTakeActivity extends ActionBarBaseActivity {
    TextView tipsText;
    View confirmButton;
    private String orderId;

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.button_tv) {//查看订单
            // Opens the order details for the same id and closes this screen.
            IntentUtil.startActivity(RegisteredOrderDetailsActivity.class, orderId);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_take);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约挂号");

        confirmButton = findViewById(R.id.button_tv);//底部按钮
        confirmButton.setOnClickListener(this);

        orderId = getStringExtra("arg0");
        tipsText = findViewById(R.id.tv_tips);
        tipsText.setText("正在向医院请求挂号，请稍候...");

        // The order id goes into the request's ddid field. The loading dialog is shown only after
        // execute has been called.
        CheckIsSuccessApi api = new CheckIsSuccessApi(this);
        api.getRequest().ddid = orderId;
        api.setListener(new RegisterTakeCallback(this));
        api.execute();
        showLoadingDialog();

    }
}
