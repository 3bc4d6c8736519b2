/*
 * Turns express delivery off when the in-hospital radio is checked: needAddress becomes false and
 * the address section is hidden.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * disable快递到家监听
 */
class DisableCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    DisableCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tests the radio itself rather than isChecked, so an uncheck event changes nothing.
        if (activity.hospitalRadio.isChecked()) {
            activity.needAddress = false;
            activity.addressView.setVisibility(View.GONE);
        }
    }
}
