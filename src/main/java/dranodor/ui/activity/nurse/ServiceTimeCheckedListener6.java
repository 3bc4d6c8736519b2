/*
 * Passes each check change on its button to ChooseServiceTimeActivity.showTimeSlots, with the new
 * checked state and the fixed argument 6.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class ServiceTimeCheckedListener6 implements CompoundButton.OnCheckedChangeListener {
	
	final ChooseServiceTimeActivity outerActivity;
	
	ServiceTimeCheckedListener6(ChooseServiceTimeActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		outerActivity.showTimeSlots(isChecked, 6);
	}
}
