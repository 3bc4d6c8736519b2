/*
 * Passes each check change on its button to ChooseServiceTimeActivity.showTimeSlots, with the new
 * checked state and the fixed argument 5.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class ServiceTimeCheckedListener5 implements CompoundButton.OnCheckedChangeListener {
	
	final ChooseServiceTimeActivity outerActivity;
	
	ServiceTimeCheckedListener5(ChooseServiceTimeActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		outerActivity.showTimeSlots(isChecked, 5);
	}
}
