/*
 * When medicalRadio is checked, sets optionKhType to "1" and shows the in-hospital type and person
 * type sections; IsTestCallback passes this value to SubmitInfo2Activity in its express branch.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 第一个单选框监听
 */
class FirstChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    FirstChoiceCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.medicalRadio.isChecked()) {
            activity.optionKhType = "1";
            activity.inHosView.setVisibility(View.VISIBLE);
            activity.personTypeView.setVisibility(View.VISIBLE);
        }
    }
}
