/*
 * Switches the confirm-order screen to delivery pricing when the freight-yes radio is checked. It
 * clears freightCollect, recomputes the price and tells the drug adapter to show freight.
 */
package com.example.mdrugs.ui.activity;

import android.widget.CompoundButton;

class DeliveryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    DeliveryCheckedListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton s, boolean check) {
        if (this.activity.freightYesRadio.isChecked()) {
            this.activity.freightCollect = false;
            this.activity.updatePrice();
            // Freight is shown exactly when freightCollect is false, so the adapter follows the
            // flag just set.
            this.activity.drugAdapter.setShowFreight(!this.activity.freightCollect);
        }
    }
}
