/*
 * Switches the confirm-order screen to self-pickup pricing when the freight-no radio is checked.
 * It sets freightCollect, recomputes the price and hides freight in the drug adapter, mirroring
 * the delivery listener.
 */
package com.example.mdrugs.ui.activity;

import android.widget.CompoundButton;

class SelfPickupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    SelfPickupCheckedListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton s, boolean check) {
        if (this.activity.freightNoRadio.isChecked()) {
            this.activity.freightCollect = true;
            this.activity.updatePrice();
            this.activity.drugAdapter.setShowFreight(!this.activity.freightCollect);
        }
    }
}
