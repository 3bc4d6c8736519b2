/*
 * Shows the confirmation screen after an order is placed, reading the order from the "bean"
 * serializable extra in onCreate. Both buttons are routed through onBarItemClick. The details
 * button opens SupportOrderDetailsActivity with the order id, the back-home button opens the main
 * activity, and any other id falls through to the base class.
 */
package com.elvitec.pat.msupportworker.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;

import com.lorleren.pat.R;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

public class OrderSuccessActivity extends ActionBarBaseActivity {
    
    private GetOrderListRes.SupportOrderDetails orderDetails;
    
    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.tv_details) {
            IntentUtil.startActivity(SupportOrderDetailsActivity.class, orderDetails.id);
        } else if (id == R.id.tv_back_home) {
            // The main activity class is resolved by name through UserManager.
            IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"));
        } else {
            super.onBarItemClick(id);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
    
        // onBarItemClick reads orderDetails.id from this field, so the details button depends on
        // this extra having been set.
        orderDetails = (GetOrderListRes.SupportOrderDetails) getIntent().getSerializableExtra("bean");
    
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约详情");
        findViewById(R.id.tv_back_home).setOnClickListener(this);
        findViewById(R.id.tv_details).setOnClickListener(this);
    }
}
