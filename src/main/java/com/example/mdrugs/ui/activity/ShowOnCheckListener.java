/*
 * Shows the station view on the confirm-order screen when the account-yes radio is checked. Hiding
 * it is left to the account-no listener.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class ShowOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    ShowOnCheckListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton comp, boolean isCheck) {
        if (this.activity.accountYesRadio.isChecked()) {
            this.activity.stationView.setVisibility(View.VISIBLE);
        }
    }
}
