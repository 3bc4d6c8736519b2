/*
 * Calls the team activity's updatePrice on every check change, whichever button changed and
 * whatever its new state.
 */
package dranodor.ui.activity.nurse2.team;

import android.widget.CompoundButton;

class TeamCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final TeamRequirementListActivity2 activity;

    TeamCheckedListener(TeamRequirementListActivity2 teamRequirementListActivity2) {
        this.activity = teamRequirementListActivity2;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.updatePrice();
    }
}
