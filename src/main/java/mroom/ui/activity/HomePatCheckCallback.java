/*
 * Handles the reply to a DordeNixListApi check for MRoomHomePatActivity and reads what it needs
 * from the activity's fields. A zero code with isOpen equal to "0" goes to submitPrescription; any
 * other isOpen opens SubmitInfo2Activity with the current record and the activity's values as
 * extras. Failures and missing payloads end in a toast.
 */
package mroom.ui.activity;

import android.text.TextUtils;

import app.check.net.DordeNixListApi;
import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.net.res.check.GetIsTestRes;
import modulebase.net.res.pat.IllPatRes;


class HomePatCheckCallback implements DordeNixListApi.DordeNixListListener {
    final MRoomHomePatActivity activity;

    HomePatCheckCallback(MRoomHomePatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The result object is cast to GetIsTestRes; a non-zero code shows res.msg, and code 0
        // with a null obj shows a generic network error.
        GetIsTestRes res = (GetIsTestRes) object;
        if (res.code == 0) {
            if (res.obj != null) {
                if (TextUtils.equals("0", res.obj.isOpen)) {
                    activity.submitPrescription();
                } else {
                    // agreen1 and agreen2 are written onto the object that getCurrentRecord returns
                    // before it is passed on.
                    IllPatRes patRes = this.activity.getCurrentRecord();
                    patRes.agreen1 = this.activity.extraArg1;
                    patRes.agreen2 = this.activity.extraArg2;
                    // Address extras are added only when there is an address and needExpressAddr is
                    // set. The fixed "0" takes the slot after dordeNixId.
                    if (this.activity.expressAddr != null && this.activity.needExpressAddr) {
                        // The address extras come after optionKhType: expressId, recipient name,
                        // mobile, and areaName joined to address with no separator.
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, patRes,
                                this.activity.inHosValue, this.activity.personTypeValue, this.activity.personTypeFlag, this.activity.dordeNixId, "0", this.activity.optionKhType, this.activity.expressId, this.activity.expressAddr.name, this.activity.expressAddr.mobile, this.activity.expressAddr.areaName + this.activity.expressAddr.address);
                    } else {
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, patRes, this.activity.inHosValue, this.activity.personTypeValue, this.activity.personTypeFlag, this.activity.dordeNixId, "0", this.activity.optionKhType);
                    }
                }
            } else {
                ToastUtil.showToast("网络错误，请稍后再试");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }

    }

    @Override
    public void onError(String error) {
        // The error text is shown as given.
        ToastUtil.showToast(error);
    }
}
