/*
 * Switches to pickup by someone else when othersRadio is checked: isSelf becomes false and the
 * pickup person list and addPersonView are shown. Acting only on othersRadio's own state keeps
 * uncheck events from changing anything.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 切换非本人取药监听
 */
class ToggleOffCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    ToggleOffCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.othersRadio.isChecked()) {
            activity.isSelf = false;
            activity.personList.setVisibility(View.VISIBLE);
            activity.addPersonView.setVisibility(View.VISIBLE);
        }
    }
}
