/*
 * When the doctor button becomes checked, switches AuthorizeActivity to doctor search: it shows
 * the doctor list, hides the user list, next button and name text, sets searchType 2, reruns the
 * search with the current text and sets the hint to doctor name.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.view.View;
import android.widget.CompoundButton;

class AuthorizeDoctorModeListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizeActivity activity;

    AuthorizeDoctorModeListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.doctorRadio.isChecked()) {
            activity.doctorList.setVisibility(View.VISIBLE);
            activity.userList.setVisibility(View.GONE);
            activity.nextButton.setVisibility(View.GONE);
            activity.nameText.setVisibility(View.GONE);
            activity.searchType = 2;
            this.activity.doSearch();
            activity.searchInput.setHint("医生姓名");
        }
    }
}
