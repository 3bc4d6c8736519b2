/*
 * Stores the fund-type list from the reply in the activity's personTypes, where the picker reads
 * its choices; an error only shows a toast.
 */
package lorrizo.ui.activity.bound;

import app.check.net.SubstituteMedicineApi;
import app.util.ToastUtil;
import modulebase.net.res.check.GetDordeNixTypeListRes;

/**
 * Receives the insurance types (fund types) offered in BoundMedicalActivity's picker.
 */
class SubstituteMedicineListener implements SubstituteMedicineApi.SubstituteMedicineListener {

    final BoundMedicalActivity activity;

    SubstituteMedicineListener(BoundMedicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        GetDordeNixTypeListRes res = (GetDordeNixTypeListRes) result;
        // A null reply or body returns early and leaves the previous list untouched.
        if (res == null || res.obj == null) {
            return;
        }
        activity.personTypes = res.obj.fundtypeList;
    }

    @Override
    public void onError(String error) {
        ToastUtil.showToast(error);
    }
}
