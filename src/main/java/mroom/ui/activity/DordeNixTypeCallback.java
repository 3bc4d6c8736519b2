/*
 * Result listener for the type list request. On code 0 it copies two lists into the activity;
 * otherwise, or on error, it shows the message as a toast.
 */
package mroom.ui.activity;

import app.check.net.SubstituteMedicineApi;
import app.util.ToastUtil;
import modulebase.net.res.check.GetDordeNixTypeListRes;

class DordeNixTypeCallback implements SubstituteMedicineApi.SubstituteMedicineListener {
 final MRoomHomePatActivity activity;

 DordeNixTypeCallback(MRoomHomePatActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onSuccess(Object o) {
  GetDordeNixTypeListRes res = (GetDordeNixTypeListRes) o;
  if (res.code == 0) {
   GetDordeNixTypeListRes.DordeNixTypeObj obj = res.obj;
   // Both lists come from the same response object and are stored side by side, so the activity
   // always gets them together; a failed response leaves the earlier lists in place.
   activity.personTypes = obj.fundtypeList;
   activity.inHosTypes = obj.hospflgList;
  } else {
   ToastUtil.showToast(res.msg);
  }
 }

 @Override
 public void onError(String s) {
  ToastUtil.showToast(s);
 }
}
