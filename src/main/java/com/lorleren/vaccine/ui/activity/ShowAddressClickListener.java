/*
 * Once order details have loaded, a tap opens a NavigationAppPopup at the bottom of the screen,
 * aimed at the order's address. The popup is built once and kept on the activity. Its callback and
 * destination are set again on every tap, so they follow the latest loaded details.
 */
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
            if (this.activity.navigationPopup == null) {
                this.activity.navigationPopup = new NavigationAppPopup(this.activity);
            }
            this.activity.navigationPopup.setCallback(this.activity);
            this.activity.navigationPopup.setDestination(this.activity.orderDetails.vaccineOrderVo.address);
            this.activity.navigationPopup.show(Gravity.BOTTOM);
        }
    }
}
