/*
 * Reacts to changes on the watched button, but acts only when the activity's homeRadio is checked.
 * It then marks a delivery address as needed and shows the address view; otherwise it does
 * nothing.
 */
package mroom.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class PatInsuranceCheckListener implements CompoundButton.OnCheckedChangeListener {
 final MRoomHomePatActivity activity;

 PatInsuranceCheckListener(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
  if (activity.homeRadio.isChecked()) {
   activity.needExpressAddr = true;
   activity.addressView.setVisibility(View.VISIBLE);
  }
 }
}
