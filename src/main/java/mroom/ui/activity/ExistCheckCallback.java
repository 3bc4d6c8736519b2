/*
 * Routes the patient onward once the server says whether a visit record exists. The loading dialog
 * is dismissed first; a non-zero code or an error only shows a toast. With no result object, or
 * with isVisitRecord equal to "0", it opens SubmitInfo2Activity with the current record, the form
 * choices and the visit flag. Any other value, including null, builds a SubmitInfo and opens
 * ChooseDepartDocActivity to pick a doctor first. On both paths the delivery address is passed
 * only when expressAddr is set and needExpressAddr is true.
 */
package mroom.ui.activity;

import android.text.TextUtils;

import app.check.net.CheckCardManager;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckExistRes;
import modulebase.net.res.pat.IllPatRes;
import room.ui.bean.SubmitInfo;

class ExistCheckCallback implements CheckCardManager.CheckCardListener {
    final MRoomHomePatActivity activity;

    ExistCheckCallback(MRoomHomePatActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(Object res) {
        activity.dismissLoading();
        // The cast assumes the check manager hands over a CheckExistRes.
        CheckExistRes checkExistRes = (CheckExistRes) res;
        if (checkExistRes.code == 0) {
            // No result object is treated like a "0" visit record, so the literal "0" is passed
            // instead of a server value.
            if (checkExistRes.obj == null) {
                IllPatRes illPatRes = activity.getCurrentRecord();
                // The two agreement extras are copied onto the record getCurrentRecord returns
                // before it is handed to the next screen.
                illPatRes.agreen1 = activity.extraArg1;
                illPatRes.agreen2 = activity.extraArg2;
                // Both conditions are needed: an address alone is not sent unless needExpressAddr
                // is set, and the longer call adds the express id, name, mobile and one address
                // string.
                if (activity.expressAddr != null && activity.needExpressAddr) {
                    // The full address is areaName followed directly by address with no separator:
                    // "X区" and "Y路1号" become "X区Y路1号".
                    IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, illPatRes, activity.inHosValue,
                            activity.personTypeValue, activity.personTypeFlag, activity.dordeNixId, "0", activity.optionKhType
                            , activity.expressId, activity.expressAddr.name, activity.expressAddr.mobile, activity.expressAddr.areaName + activity.expressAddr.address);

                } else {
                    IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, illPatRes, activity.inHosValue,
                            activity.personTypeValue, activity.personTypeFlag, activity.dordeNixId, "0", activity.optionKhType);
                }
            } else {
                String visitRecord = checkExistRes.obj.isVisitRecord;
                // TextUtils.equals copes with null, so a missing isVisitRecord fails this test and
                // falls through to the doctor-choice branch.
                if (TextUtils.equals("0", visitRecord)) {
                    IllPatRes illPatRes = activity.getCurrentRecord();
                    illPatRes.agreen1 = activity.extraArg1;
                    illPatRes.agreen2 = activity.extraArg2;
                    if (activity.expressAddr != null && activity.needExpressAddr) {
                        // Here the server's value is passed on, which this branch has already
                        // confirmed is "0".
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, illPatRes, activity.inHosValue,
                                activity.personTypeValue, activity.personTypeFlag, activity.dordeNixId, visitRecord, activity.optionKhType
                                , activity.expressId, activity.expressAddr.name, activity.expressAddr.mobile, activity.expressAddr.areaName + activity.expressAddr.address);

                    } else {
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, illPatRes, activity.inHosValue,
                                activity.personTypeValue, activity.personTypeFlag, activity.dordeNixId, visitRecord, activity.optionKhType);
                    }
                } else {
                    SubmitInfo submitInfo = new SubmitInfo();
                    submitInfo.personTypeFlag = activity.personTypeFlag;
                    submitInfo.dordeNixId = activity.dordeNixId;
                    submitInfo.personTypeValue = activity.personTypeValue;
                    submitInfo.inHosValue = activity.inHosValue;
                    // The four extra arguments are set to empty strings, not left unset.
                    submitInfo.extraArg3 = "";
                    submitInfo.extraArg4 = "";
                    submitInfo.extraArg5 = "";
                    submitInfo.extraArg6 = "";
                    submitInfo.hosName = activity.hosName;
                    submitInfo.visitRecord = visitRecord;
                    submitInfo.optionKhType = activity.optionKhType;
                    // Without the address condition the four express fields stay unset on the new
                    // SubmitInfo.
                    if (activity.expressAddr != null && activity.needExpressAddr) {
                        submitInfo.expressId = activity.expressId;
                        submitInfo.expressName = activity.expressAddr.name;
                        submitInfo.expressMobile = activity.expressAddr.mobile;
                        submitInfo.expressFullAddress = activity.expressAddr.areaName + activity.expressAddr.address;
                    }
                    submitInfo.extraArg1 = activity.extraArg1;
                    submitInfo.extraArg2 = activity.extraArg2;
                    // The choices travel to ChooseDepartDocActivity as one SubmitInfo bundle
                    // instead of the separate arguments SubmitInfo2Activity receives.
                    IntentUtil.startActivityWithBundle(ChooseDepartDocActivity.class, submitInfo);
                }
            }
        } else {
            ToastUtil.showToast(checkExistRes.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
