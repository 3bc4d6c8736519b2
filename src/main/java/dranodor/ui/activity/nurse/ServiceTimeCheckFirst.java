/*
 * Checked-change handler for the first date option. It forwards the new state with index 0 to
 * showTimeSlots.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class ServiceTimeCheckFirst implements CompoundButton.OnCheckedChangeListener
{
    final ChooseServiceTimeActivity activity;
    
    ServiceTimeCheckFirst(final ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Unchecking also calls through, with isChecked false.
        this.activity.showTimeSlots(isChecked, 0);
    }
}
