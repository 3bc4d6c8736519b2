/*
 * Hides the station view on the confirm-order screen when the account-no radio is checked. It
 * reads the radio itself, so an uncheck event changes nothing.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class HideOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    HideOnCheckListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton comp, boolean isCheck) {
        if (this.activity.accountNoRadio.isChecked()) {
            this.activity.stationView.setVisibility(View.GONE);
        }
    }
}
