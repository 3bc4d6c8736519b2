package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;

import app.res4.LayoutId;
import app.res4.ResourceId;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

/**
 * Confirmation screen after booking. The order arrives as the "bean" serializable extra and
 * supplies the id for the details link.
 */
public class OrderSuccessActivity extends ActionBarBaseActivity {
    
    private GetOrderListRes.SupportOrderDetails orderDetails;
    
    @Override
    protected void onBarItemClick(int id) {
        if (id == ResourceId.tv_details) {
            IntentUtil.startActivity(SupportOrderDetailsActivity.class, orderDetails.id);
        } else if (id == ResourceId.tv_back_home) {
            // The main activity class is resolved by name through UserSession.
            IntentUtil.startActivity(UserSession.getActivityClass("MainActivity"));
        } else {
            super.onBarItemClick(id);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.activity_order_success);
    
        orderDetails = (GetOrderListRes.SupportOrderDetails) getIntent().getSerializableExtra("bean");
    
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约详情");
        // The activity listens to both buttons. Ids it does not handle fall through to the base
        // class.
        findViewById(ResourceId.tv_back_home).setOnClickListener(this);
        findViewById(ResourceId.tv_details).setOnClickListener(this);
    }
}
