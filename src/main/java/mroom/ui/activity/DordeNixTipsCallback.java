/*
 * Result listener for the tips request. A response with code 0 fills the activity's top tips view;
 * any other code, or a request error, shows the message as a toast.
 */
package mroom.ui.activity;

import app.util.ToastUtil;
import mroom.net.res.drug_person.GetDordeNixTipsRes;
import app.dordenix.ConsultReminderRequest;

class DordeNixTipsCallback implements ConsultReminderRequest.ResultListener {
 final MRoomHomePatActivity activity;

 DordeNixTipsCallback(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onResult(Object o) {
  GetDordeNixTipsRes res = (GetDordeNixTipsRes) o;
  if (res.code == 0) {
   // replaceAll takes a regex, but this literal has no special characters, so each occurrence of
   // the phrase is removed verbatim before display.
   activity.topTipsTv.setText(res.obj.replaceAll("医保卡或", ""));
  } else {
   ToastUtil.showToast(res.msg);
  }
 }

 @Override
 public void onError(String s) {
  ToastUtil.showToast(s);
 }
}
