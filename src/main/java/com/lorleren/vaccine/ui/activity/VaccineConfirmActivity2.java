/*
 * Shows an order summary built from the VaccineDetailsObj passed as the "bean" extra and submits
 * it as a saved order. ButterKnife binding fills the view fields and routes the tv_next tap to
 * onViewClicked. Receiving a SecondaryEvent on the main thread closes the screen.
 */
package com.lorleren.vaccine.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.FullActionBarActivity;
import com.lorleren.pat.R;
import app.vaccine.order.SaveVaccineOrderPresenter;
import app.event2.SecondaryEvent;

import butterknife.ButterKnife;

import com.lorleren.vaccine.net.req.SaveVaccineOrderReq;
import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VaccineConfirmActivity2 extends FullActionBarActivity {
    VaccineDetailsRes.VaccineDetailsObj detailsObj;
    TextView tvPrice;
    TextView tvNext;
    RelativeLayout rlBottom;
    TextView tvName;
    TextView tvPerson;
    TextView tvInstitution;
    TextView tvTime;
    TextView tvTotalPrice;
    TextView tvActualPrice;

    private void fillDetails() {
        if (detailsObj == null) return;
        tvName.setText(detailsObj.serviceName);
        // servicePrice is divided as an int by 100.00, giving a double. For example, 12050 shows
        // as ￥120.5, because the trailing zero is not printed.
        tvPrice.setText("￥" + detailsObj.servicePrice.intValue() / 100.00);
        tvActualPrice.setText("￥" + detailsObj.servicePrice.intValue() / 100.00);
        tvTotalPrice.setText("￥" + detailsObj.servicePrice.intValue() / 100.00);
        tvPerson.setText(detailsObj.patientName);
        tvInstitution.setText(detailsObj.organizationName);
        tvTime.setText(detailsObj.mChoosedDate + "  " + detailsObj.appointmentServiceTime);
    }

    /**
     * Any SecondaryEvent posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SecondaryEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_confirm2);
        // If the extra is missing, detailsObj is null and both fillDetails and onViewClicked
        // return without doing anything.
        detailsObj = (VaccineDetailsRes.VaccineDetailsObj) getIntent().getSerializableExtra("bean");
        setTransparentBar();
        showBackButton();
        setBarText(1, "提交订单");
        setTransparentStatusBar(this);
        // Binding must come before fillDetails, because the text views are only assigned by the
        // binding.
        ButterKnife.bind(this);
        fillDetails();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from the tv_next listener set up by the binding. Every request field comes from
     * detailsObj except the login user, and SaveOrderCallback handles the reply.
     */
    public void onViewClicked() {
        if (detailsObj == null) return;
        SaveVaccineOrderPresenter presenter= new SaveVaccineOrderPresenter(this);
        SaveVaccineOrderReq req = presenter.getRequest();
        req.loginUserId= UserManager.getUser().id;
        req.appointmentDate=detailsObj.mChoosedDate;
        req.appointmentTime=detailsObj.appointmentServiceTime;
        req.detailId= detailsObj.detailId;
        req.patientId=detailsObj.patientId;
        presenter.setListener(new SaveOrderCallback(this));
        presenter.execute();
        showLoadingDialog();
    }

}
