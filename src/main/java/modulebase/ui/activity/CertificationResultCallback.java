/*
 * Handles the certification-check reply for CertificationActivity. The loading dialog is always
 * dismissed first. A code-0 reply fills the activity's RecyclerView with the returned list, and
 * any other code or an error shows its message as a toast.
 */
package modulebase.ui.activity;

import java.util.ArrayList;

import app.util.ToastUtil;
import app.check.net.CheckCertificationApi;
import ui.adapter.CertificationAdapter;
import modulebase.net.res.check.CheckCertificationRes;

class CertificationResultCallback implements CheckCertificationApi.CheckCertificationListener {

    final CertificationActivity activity;

    CertificationResultCallback(CertificationActivity certificationActivity) {
        this.activity = certificationActivity;
    }

    @Override
    public void onSuccess(Object t) {
        activity.dismissLoading();
        // The cast requires t to be a CheckCertificationRes; any other type throws
        // ClassCastException.
        CheckCertificationRes res = (CheckCertificationRes) t;
        if (res.code == 0) {
            ArrayList<CheckCertificationRes.CheckCertificationObj> obj = res.list;
            // A new adapter is set on each successful reply, so the old list is replaced rather
            // than extended.
            CertificationAdapter certificationAdapter = new CertificationAdapter(obj, activity.getResources(), activity);
            activity.recyclerView.setAdapter(certificationAdapter);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }

}
