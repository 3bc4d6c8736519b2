/*
 * Records a "no" vaccination answer: when its button becomes checked, the activity's
 * vaccinationFlag is set to "0", and unchecking leaves the flag unchanged.
 */
package dranodor.ui.activity.new_crown;

import android.widget.CompoundButton;

class NoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SubmitNewCrownActivity activity;

    NoCheckedListener(SubmitNewCrownActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.vaccinationFlag = "0";
        }
    }
}
