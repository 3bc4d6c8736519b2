/*
 * When the nurse button becomes checked, sets searchType 1 and shows results in the doctor list,
 * hides the name text, user list and next button, reruns the search with the current text and sets
 * the hint to nurse name.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.view.View;
import android.widget.CompoundButton;

class AuthorizeNurseModeListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizeActivity activity;

    AuthorizeNurseModeListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.nurseRadio.isChecked()) {
            this.activity.doctorList.setVisibility(View.VISIBLE);
            this.activity.nameText.setVisibility(View.GONE);
            this.activity.searchType = 1;
            this.activity.userList.setVisibility(View.GONE);
            this.activity.nextButton.setVisibility(View.GONE);
            this.activity.doSearch();
            this.activity.searchInput.setHint("护士姓名");
        }
    }
}
