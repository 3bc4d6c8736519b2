/*
 * Returns the confirm-order screen to out-of-hospital mode when the out-of-hospital radio is
 * checked. It hides the hospital section, shows the address, sets inHospitalFlag to "0" and clears
 * the hospital name, department name and hospital text.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class NoHospitalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    NoHospitalCheckedListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton s, boolean check) {
        if (this.activity.outHospitalRadio.isChecked()) {
            this.activity.inHospitalLayout.setVisibility(View.GONE);
            this.activity.addressView.setVisibility(View.VISIBLE);
            this.activity.inHospitalFlag = "0";
            // The departments list filled by the in-hospital listener is not cleared here.
            this.activity.hospitalName = "";
            this.activity.departmentName = "";
            this.activity.hospitalText.setText("");
        }
    }
}
