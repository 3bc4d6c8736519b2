/*
 * Reacts to any check change by looking at medicalRadio itself, not the isChecked argument: while
 * it is checked, it sets optionKhType to "1" and shows the in-hospital and person-type views;
 * unchecking leaves them as they are.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MRoomHomePatActivity activity;

    AgreementCheckListener(MRoomHomePatActivity owner) {
        activity = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.medicalRadio.isChecked()) {
            activity.optionKhType = "1";
            activity.inHosView.setVisibility(View.VISIBLE);
            activity.personTypeView.setVisibility(View.VISIBLE);
        }
    }
}
