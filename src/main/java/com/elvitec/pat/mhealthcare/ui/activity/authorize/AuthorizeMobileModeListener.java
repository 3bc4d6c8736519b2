/*
 * When the phone button becomes checked, sets searchType 3, shows the user list, hides the doctor
 * list and next button, reruns the search and sets the hint to phone or ID number; unlike the
 * other modes it leaves the name text unchanged.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.view.View;
import android.widget.CompoundButton;

class AuthorizeMobileModeListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizeActivity activity;

    AuthorizeMobileModeListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.mobileRadio.isChecked()) {
            this.activity.searchType = 3;
            this.activity.userList.setVisibility(View.VISIBLE);
            this.activity.doctorList.setVisibility(View.GONE);
            this.activity.nextButton.setVisibility(View.GONE);
            this.activity.doSearch();
            this.activity.searchInput.setHint("手机号/身份证号");
        }
    }
}
