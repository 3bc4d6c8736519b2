/*
 * When hurtRadio is checked, sets optionKhType to "2" and shows the same in-hospital type and
 * person type sections as the first choice; only the code value differs.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 第二个单选框监听
 */
class SecondChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    SecondChoiceCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.hurtRadio.isChecked()) {
            activity.optionKhType = "2";
            activity.inHosView.setVisibility(View.VISIBLE);
            activity.personTypeView.setVisibility(View.VISIBLE);
        }
    }
}
