/*
 * Mirrors the agreement box into RequirementListActivity2's agreed field on each change, so the
 * activity can read consent without querying the view.
 */
package dranodor.ui.activity.nurse2;

import android.widget.CompoundButton;

class RequirementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RequirementListActivity2 activity;

    RequirementCheckListener(RequirementListActivity2 requirementListActivity2) {
        this.activity = requirementListActivity2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.agreed = isChecked;
    }
}
