/*
 * Checked-change handler for the second date option. It forwards the new state with index 1 to
 * showTimeSlots.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class ServiceTimeCheckSecond implements CompoundButton.OnCheckedChangeListener
{
    final ChooseServiceTimeActivity activity;
    
    ServiceTimeCheckSecond(final ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Unchecking also calls through, with isChecked false.
        this.activity.showTimeSlots(isChecked, 1);
    }
}
