package com.lorleren.vaccine.ui.activity;

import android.view.Gravity;
import android.view.View;

import modulebase.ui.view.popup.NavigationAppPopup;

class ShowAddressClickListener implements View.OnClickListener {
    final VaccineOrderDetailsActivity activity;

    ShowAddressClickListener(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.orderDetails != null) {
            // The popup is built once and kept on the activity. The destination is address, while
            // the screen displays organizationAddress.
            if (this.activity.loadingDialog3 == null) {
                this.activity.loadingDialog3 = new NavigationAppPopup(this.activity);
            }
            this.activity.loadingDialog3.setCallback(this.activity);
            this.activity.loadingDialog3.setDestination(this.activity.orderDetails.vaccineOrderVo.address);
            this.activity.loadingDialog3.show(Gravity.BOTTOM);
        }
    }
}
