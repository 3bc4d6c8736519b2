/*
 * Turns express delivery on when the home radio is checked: needAddress becomes true and the
 * address section is shown, which IsTestCallback later reads to pick the delivery branch.
 */
package mroom.ui.activity.doc_team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * enable快递到家监听
 */
class EnableCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomeDocTeamActivity activity;

    EnableCheckListener(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.homeRadio.isChecked()) {
            activity.needAddress = true;
            activity.addressView.setVisibility(View.VISIBLE);
        }
    }
}
