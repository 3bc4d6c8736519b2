/*
 * Puts the confirm-order screen into in-hospital mode when the in-hospital radio is checked. It
 * shows the hospital section, hides the address, checks the freight-no radio and sets
 * inHospitalFlag to "1".
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class HospitalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity activity;

    HospitalCheckedListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton s, boolean check) {
        if (this.activity.inHospitalRadio.isChecked()) {
            this.activity.inHospitalLayout.setVisibility(View.VISIBLE);
            this.activity.freightNoRadio.setChecked(true);
            this.activity.inHospitalFlag = "1";
            this.activity.addressView.setVisibility(View.GONE);
            // With exactly one hospital, that hospital's name fills the text and hospitalName, and
            // its departments replace the department list. With none or several, the name and
            // departments are left unchanged.
            if (this.activity.hospitals.size() == 1) {
                this.activity.hospitalText.setText(this.activity.hospitals.get(0).hosName + "");
                this.activity.hospitalName = this.activity.hospitals.get(0).hosName;
                this.activity.departments.clear();
                this.activity.departments.addAll(this.activity.hospitals.get(0).deptList);
            }
        }
    }
}
