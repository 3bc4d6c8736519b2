/*
 * Acts only when the activity's hosRadio is checked, whatever the new state of the watched button
 * is. It then marks the delivery address as not needed and hides the address view.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class PatNoInsuranceCheckListener implements CompoundButton.OnCheckedChangeListener {
 final MRoomHomePatActivity activity;

 PatNoInsuranceCheckListener(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  if (activity.hosRadio.isChecked()) {
   activity.needExpressAddr = false;
   activity.addressView.setVisibility(View.GONE);
  }
 }
}
