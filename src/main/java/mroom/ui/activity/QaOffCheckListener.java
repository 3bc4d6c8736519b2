/*
 * Acts only when the activity's othersRadio is checked. It then clears isSelfPatient and shows the
 * person list and add-person view, so a different patient can be picked or added.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class QaOffCheckListener implements CompoundButton.OnCheckedChangeListener {
 final MRoomHomePatActivity activity;

 QaOffCheckListener(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  if (activity.othersRadio.isChecked()) {
   activity.isSelfPatient = false;
   activity.personRecycler.setVisibility(View.VISIBLE);
   activity.addPersonView.setVisibility(View.VISIBLE);
  }
 }
}
