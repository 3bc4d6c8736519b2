/*
 * Copies the checked state into the edit activity's agreed flag on every change, so the flag
 * always matches the button's latest state.
 */
package dranodor.ui.activity.nurse2;

import android.widget.CompoundButton;

class EditInfosCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final EditInfosActivity2 activity;

    EditInfosCheckedListener(EditInfosActivity2 editInfosActivity2) {
        activity = editInfosActivity2;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
