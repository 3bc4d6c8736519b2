/*
 * On a tap, dials the organization's linked phone number from the loaded order details; while
 * orderDetails is still null the tap does nothing.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {
    final VaccineOrderDetailsActivity activity;

    CallPhoneClickListener(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.orderDetails != null) {
            VaccineOrderDetailsActivity vaccineOrderDetailsActivity = this.activity;
            vaccineOrderDetailsActivity.dialPhone(this.activity.orderDetails.vaccineOrderVo.organizationLinkPhone);
        }
    }
}
