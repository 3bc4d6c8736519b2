/*
 * Acts only when the activity's selfRadio is checked. It then sets isSelfPatient and hides the
 * person list and add-person view, which the othersRadio listener shows again.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class QaOnCheckListener implements CompoundButton.OnCheckedChangeListener {
 final MRoomHomePatActivity activity;

 QaOnCheckListener(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  if (activity.selfRadio.isChecked()) {
   activity.isSelfPatient = true;
   activity.personRecycler.setVisibility(View.GONE);
   activity.addPersonView.setVisibility(View.GONE);
  }
 }
}
