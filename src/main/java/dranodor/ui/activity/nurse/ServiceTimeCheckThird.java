/*
 * Checked-change handler for the third date option. It forwards the new state with index 2 to
 * showTimeSlots.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class ServiceTimeCheckThird implements CompoundButton.OnCheckedChangeListener
{
    final ChooseServiceTimeActivity activity;
    
    ServiceTimeCheckThird(final ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Unchecking also calls through, with isChecked false.
        this.activity.showTimeSlots(isChecked, 2);
    }
}
