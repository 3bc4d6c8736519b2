/*
 * Acts only when the activity's hurtRadio is checked. It then sets optionKhType to "2" and shows
 * both the in-hospital view and the person-type view. Unchecking never hides either view.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class PatSelfPayCheckListener implements CompoundButton.OnCheckedChangeListener {
 final MRoomHomePatActivity activity;

 PatSelfPayCheckListener(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  if (activity.hurtRadio.isChecked()) {
   activity.optionKhType = "2";
   activity.inHosView.setVisibility(View.VISIBLE);
   activity.personTypeView.setVisibility(View.VISIBLE);
  }
 }
}
