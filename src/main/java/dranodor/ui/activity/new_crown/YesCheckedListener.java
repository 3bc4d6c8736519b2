/*
 * Records a "yes" vaccination answer: checking its button sets vaccinationFlag to "1", and
 * unchecking does nothing, so whichever answer button was checked last decides the flag.
 */
package dranodor.ui.activity.new_crown;

import android.widget.CompoundButton;

class YesCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SubmitNewCrownActivity activity;

    YesCheckedListener(SubmitNewCrownActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.vaccinationFlag = "1";
        }
    }
}
