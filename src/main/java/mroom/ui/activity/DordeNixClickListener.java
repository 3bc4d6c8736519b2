/*
 * Handles a tap on a list row: stores the tapped item as the host activity's selection, sets its
 * isChecked flag, and passes the row position to the activity's adapter as the selected one.
 */
package mroom.ui.activity;

import mroom.net.res.drug_person.GetDordeNixListRes;
import app.adapter.delivery.DordeNixAdapter;

class DordeNixClickListener implements DordeNixAdapter.OnDordeNixClickListener {
 final DordeNixListCallback callback;

 DordeNixClickListener(DordeNixListCallback callback) {
  this.callback = callback;
 }

 @Override
 public void onPersonClick(GetDordeNixListRes.DordeNix selectP, int position) {
  callback.activity.selectedDordeNix = selectP;
  callback.activity.selectedDordeNix.isChecked = true;
  callback.activity.dordeNixAdapter.setSelectedPosition(position);
 }
}
