/*
 * Asks RequirementListActivity2 to recompute its price on every checked change of the attached
 * button, in either direction. The new checked value itself is not passed along.
 */
package dranodor.ui.activity.nurse2;

import android.widget.CompoundButton;

class CouponSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final RequirementListActivity2 activity;

    CouponSwitchListener(RequirementListActivity2 requirementListActivity2) {
        this.activity = requirementListActivity2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.updatePrice();
    }
}
