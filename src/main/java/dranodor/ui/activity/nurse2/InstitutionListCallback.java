/*
 * Receives the institution list for AddPersonActivity2. After dismissing the loading indicator, it
 * toasts the message on a non-zero code or an error. Otherwise it copies the list into the
 * activity's institutionList and opens the selection dialog.
 */
package dranodor.ui.activity.nurse2;

import java.util.ArrayList;

import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetInstitutionRes;
import app.nurse.station.PostStationListTask;

class InstitutionListCallback implements PostStationListTask.PostStationListListener {
    final AddPersonActivity2 activity;

    InstitutionListCallback(AddPersonActivity2 addPersonActivity) {
        this.activity = addPersonActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        GetInstitutionRes getInstitutionRes = (GetInstitutionRes) obj;
        if (getInstitutionRes.code != 0) {
            ToastUtil.showToast(getInstitutionRes.msg);
            return;
        }
        ArrayList<GetInstitutionRes.GetInstitutionObj> arrayList = getInstitutionRes.list;
        // A null or empty list returns quietly, keeping the previous institutions and opening no
        // dialog.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // The list is replaced before showInstitutionDialog is called, so the dialog reads the
        // fresh entries.
        this.activity.institutionList.clear();
        this.activity.institutionList.addAll(arrayList);
        this.activity.showInstitutionDialog();
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errMsg);
    }
}
