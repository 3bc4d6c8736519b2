/*
 * Switches to self pickup when selfRadio is checked: isSelf becomes true and the pickup person
 * list and addPersonView are hidden. The earlier selectedDordeNix is not cleared here.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 切换本人取药监听
 */
class ToggleOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    ToggleOnCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.selfRadio.isChecked()) {
            activity.isSelf = true;
            activity.personList.setVisibility(View.GONE);
            activity.addPersonView.setVisibility(View.GONE);
        }
    }
}
