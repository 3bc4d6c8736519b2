/*
 * When selfRadio becomes checked, sets BindDeviceActivity.selfFlag to 1 and copies the logged-in
 * patient's ID card number, mobile and name from appInstance into the three edit fields.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import modulebase.net.res.pat.UserPat;

class FillPatientInfoListener implements CompoundButton.OnCheckedChangeListener {
    final BindDeviceActivity activity;

    FillPatientInfoListener(BindDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.selfRadio.isChecked()) {
            activity.selfFlag = 1;
            UserPat userPat = activity.appInstance.getPat();
            // TextUtils.isEmpty treats null and "" alike, so a missing value is skipped and that
            // field keeps whatever text it already had.
            if (!TextUtils.isEmpty(userPat.patIdcard)) {
                activity.idNumberAEdit.setText(userPat.patIdcard);
            }
            if (!TextUtils.isEmpty(userPat.patMobile)) {
                activity.phoneAEdit.setText(userPat.patMobile);
            }
            if (!TextUtils.isEmpty(userPat.patName)) {
                activity.nameAEdit.setText(userPat.patName);
            }
        }
    }
}
