/*
 * Shows one vaccine subscription record passed in the intent and lets the user cancel or renew it.
 * onCreate binds the views, reads the record and fills them through updateStatusView. Status "0"
 * offers cancel, "2" offers renew, and any other status hides the bottom bar. onViewClicked acts
 * on the same two statuses: "0" asks for confirmation first, while "2" sends a renew request at
 * once. Both requests go through SubscriptionPresenter with the record's id and show a loading
 * dialog.
 */
package com.lorleren.vaccine.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.ActionBarBaseActivity;
import lib.vaccine.module.R;
import app.vaccine.order.SubscriptionPresenter;

import com.lorleren.vaccine.net.req.RegisterVaccineReq;
import com.lorleren.vaccine.net.res.VaccineRegisterRes;

public class RegisterDetailsActivity extends ActionBarBaseActivity {
    VaccineRegisterRes.VaccineRegisterObj registration;
    RelativeLayout rlBottom;
    TextView tvCancel;
    TextView tvInstitution;
    TextView tvPerson;
    TextView tvServiceName;
    TextView tvStatus;
    TextView tvTime;

    /**
     * Builds a cancel request for the current record: cancelMessage is called on the presenter,
     * the record id is set on its request, and CancelStatusCallback receives the outcome.
     * registration must be non-null here.
     */
    final void cancelSubscription() {
        SubscriptionPresenter subscriptionPresenter = new SubscriptionPresenter(this);
        RegisterVaccineReq request = subscriptionPresenter.getRequest();
        subscriptionPresenter.cancelMessage();
        request.subscriptionId = registration.id;
        subscriptionPresenter.setListener(new CancelStatusCallback(this));
        subscriptionPresenter.execute();
        showLoadingDialog();
    }

    /**
     * Does nothing when registration is null, so the views keep whatever the layout set.
     */
    final void updateStatusView() {
        VaccineRegisterRes.VaccineRegisterObj vaccineRegisterObj = registration;
        if (vaccineRegisterObj != null) {
            tvStatus.setText(vaccineRegisterObj.changeStatus);
            tvServiceName.setText(registration.serviceName);
            tvInstitution.setText(registration.organizationName);
            tvPerson.setText(registration.name);
            tvTime.setText(registration.changeCreateTime);
            String str = registration.status;
            // Example: status "2" gives green status text, a visible bottom bar and the renew
            // label on tvCancel. Status "1" falls to the last branch and gives black text with the
            // bottom bar gone.
            if (TextUtils.equals("0", str)) {
                tvStatus.setTextColor(getResources().getColor(R.color.green_1a));
                rlBottom.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订阅");
            } else if (TextUtils.equals("2", str)) {
                tvStatus.setTextColor(getResources().getColor(R.color.green_1a));
                rlBottom.setVisibility(View.VISIBLE);
                tvCancel.setText("续订");
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.black33));
                rlBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_details);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "疫苗订阅详情");
        ButterKnife.bind(this);
        // This is null if the extra is absent. updateStatusView checks for that, but onViewClicked
        // assumes it is set.
        registration = (VaccineRegisterRes.VaccineRegisterObj) getIntent().getSerializableExtra("bean");
        updateStatusView();
    }

    /**
     * Statuses other than "0" and "2" are ignored. The renew path skips any dialog and reports
     * through NotifyStatusCallback.
     */
    public void onViewClicked() {
        String str = registration.status;
        if (TextUtils.equals("0", str)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否确定取消订阅？");
            builder.setPositiveButton("是", new RetryClickListener(this));
            // The negative button has no listener, so choosing it only closes the dialog.
            builder.setNegativeButton("否", null);
            builder.show();
        } else if (TextUtils.equals("2", str)) {
            SubscriptionPresenter subscriptionPresenter = new SubscriptionPresenter(this);
            RegisterVaccineReq request = subscriptionPresenter.getRequest();
            subscriptionPresenter.renewSubscription();
            request.subscriptionId = registration.id;
            subscriptionPresenter.setListener(new NotifyStatusCallback(this));
            subscriptionPresenter.execute();
            showLoadingDialog();
        }
    }
}
