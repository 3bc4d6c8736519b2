package mroom.ui.activity;

import android.text.TextUtils;

import app.check.net.DordeNixListApi;
import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.net.res.check.GetIsTestRes;
import modulebase.net.res.pat.IllPatRes;

import mroom.ui.activity.registered.MRoomRegisterRecordActivity;

class HomePatCheckCallback implements DordeNixListApi.DordeNixListListener {
    final MRoomHomePatActivity activity;

    HomePatCheckCallback(MRoomHomePatActivity activity) {
        this.activity = activity;
    }

    /**
     * object must be a GetIsTestRes, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(Object object) {
        GetIsTestRes res = (GetIsTestRes) object;
        if (res.code == 0) {
            if (res.obj != null) {
                // isOpen "0" submits at once. Any other value, including null, opens the record
                // screen.
                if (TextUtils.equals("0", res.obj.isOpen)) {
                    activity.submitPrescription();
                } else {
                    // agreen1 and agreen2 are written onto the object that getIllPat returns
                    // before it is passed on.
                    IllPatRes patRes = this.activity.getIllPat();
                    patRes.agreen1 = this.activity.agreen1;
                    patRes.agreen2 = this.activity.agreen2;
                    // Address extras are added only when there is an address and useAddress is
                    // set. The fixed "0" takes the slot after recordArg3.
                    if (this.activity.addressInfo != null && this.activity.useAddress) {
                        IntentUtil.startActivityWithBundle(MRoomRegisterRecordActivity.class, patRes,
                                this.activity.recordArg0, this.activity.recordArg1, this.activity.recordArg2, this.activity.recordArg3, "0", this.activity.recordArg5, this.activity.recordArg6, this.activity.addressInfo.name, this.activity.addressInfo.mobile, this.activity.addressInfo.areaName + this.activity.addressInfo.address);
                    } else {
                        IntentUtil.startActivityWithBundle(MRoomRegisterRecordActivity.class, patRes, this.activity.recordArg0, this.activity.recordArg1, this.activity.recordArg2, this.activity.recordArg3);
                    }
                }
            } else {
                // A success code with no obj is shown as a network error.
                ToastUtil.showToast("网络错误，请稍后再试");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }

    }

    @Override
    public void onError(String error) {
        ToastUtil.showToast(error);
    }
}
