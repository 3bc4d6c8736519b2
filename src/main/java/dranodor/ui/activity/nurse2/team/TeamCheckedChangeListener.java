/*
 * Copies a compound button's checked state into the owning activity's agreed flag on every change,
 * so the activity always holds the latest choice.
 */
package dranodor.ui.activity.nurse2.team;

import android.widget.CompoundButton;

class TeamCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TeamRequirementListActivity2 activity;

    TeamCheckedChangeListener(TeamRequirementListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
