/*
 * Payment success screen. onCreate reads an OrderEvent from the "bean" extra, logs it as JSON,
 * sets the bar style, binds click listeners and fills the amount, order number, time and address.
 * Back and continue simply finish. Details opens NurseOrderDetailsActivity2 with the main order id
 * and business type, then finishes.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.ui.PatientListActivity;
import app.ui.event.OrderEvent;
import app.util.IntentUtil;
import app.util.Logger;
import dranodor.net.res.nurse.AddressListRes;

/**
 * @discription 支付成功
 */
public class PaySuccessfulActivity2 extends PatientListActivity {
    private OrderEvent orderEvent;
    private TextView amountText,orderNumberText,timeText,addressText;

    /**
     * With no OrderEvent the text views keep their layout text. The amount is in fen divided by
     * 100.0, so 9900 shows as "99.0". A missing address shows "暂无".
     */
    private void bindViews() {
        findViewById(ViewIds.iv_left).setOnClickListener(this);
        findViewById(ViewIds.tv_details).setOnClickListener(this);
        findViewById(ViewIds.tv_continue).setOnClickListener(this);
        amountText=(TextView)findViewById(ViewIds.pat_num_tv);
        orderNumberText=(TextView)findViewById(ViewIds.tv_number);
        timeText=(TextView)findViewById(ViewIds.tv_time);
        addressText=(TextView)findViewById(ViewIds.tv_address);
        if(orderEvent!=null){
            amountText.setText(""+orderEvent.payAmount/100.0);
            orderNumberText.setText(""+orderEvent.orderNumber);
            timeText.setText(""+orderEvent.createTime);
            if(orderEvent.addressInfo!=null){
                AddressListRes.AddressDetails addressDetails=orderEvent.addressInfo;
                addressText.setText(addressDetails.getProvinceName()+
                                    addressDetails.getCityName()+
                                    addressDetails.getCountryName()+
                                    addressDetails.getStreet()+
                                    addressDetails.getDetailAddress());
            }else{
                addressText.setText("暂无");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles its own views.
        super.onClick(v);
        if(v.getId()==ViewIds.iv_left){
            finish();
        }else if(v.getId()==ViewIds.tv_details){
            // The details screen gets the main order id as a string plus the business type, both
            // taken from the OrderEvent read in onCreate.
            IntentUtil.startActivity(NurseOrderDetailsActivity2.class, ""+orderEvent.mainOrderId,orderEvent.businessType);
            finish();
        }else if(v.getId()==ViewIds.tv_continue){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_successful2);
        // orderEvent must be read before bindViews, which fills the text views from it.
        orderEvent=(OrderEvent)getIntent().getSerializableExtra("bean");
        Logger.logWithTag("mOrderInfos", new Gson().toJson(orderEvent));

        setDarkBarStyle();
        bindClickListeners();
        bindViews();
        setTransparentStatusBar(this);
    }

}
