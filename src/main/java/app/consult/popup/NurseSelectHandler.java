/*
 * Row click handler for NurseGoodsAdapter. It looks up the tapped index in the popup's nurses
 * list, posts that GetNurseGoodsRes to the default EventBus, then closes the popup.
 */
package app.consult.popup;

import app.nurse.adapter.NurseGoodsAdapter;

import dranodor.net.res.consult1.GetNurseGoodsRes;

import org.greenrobot.eventbus.EventBus;

class NurseSelectHandler implements NurseGoodsAdapter.OnGoodsClickListener {
 final NursePopup popup;

 NurseSelectHandler(NursePopup nursePopup) {
  this.popup = nursePopup;
 }

 @Override
 public void onItemClick(int index) {
  GetNurseGoodsRes nurse = this.popup.nurses.get(index);
  EventBus.getDefault().post(nurse);
  this.popup.dismiss();
 }
}
