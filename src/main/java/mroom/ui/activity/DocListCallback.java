/*
 * Result listener of a DordeNixListRequest that writes into ChooseDepartDocActivity's
 * package-private department and doctor lists and their adapters.
 */
package mroom.ui.activity;

import app.dordenix.DordeNixListRequest;
import app.util.ToastUtil;
import mroom.net.res.drug_person.GetDocListRes;

/**
 * Fills the department list and shows the doctors of the first department.
 */
class DocListCallback implements DordeNixListRequest.ResultListener {
    private final ChooseDepartDocActivity activity;

    DocListCallback(ChooseDepartDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // Loading is dismissed first, on success, on a non-zero code and in onError alike.
        activity.dismissLoading();
        GetDocListRes res = (GetDocListRes) obj;
        if (res.code != 0) {
            ToastUtil.showToast(res.msg);
            return;
        }
        // A non-zero code returns before this point, so old data stays. A successful but empty
        // result leaves both lists empty.
        activity.departments.clear();
        activity.doctors.clear();
        if (res.deptList != null) {
            activity.departments.addAll(res.deptList);
        }
        if (activity.departments.size() > 0) {
            activity.departmentAdapter.setSelectedPosition(0);
            activity.doctors.addAll(activity.departments.get(0).doctorList);
        }
        // Both adapters are notified even when nothing was added, so cleared lists redraw empty.
        activity.departmentAdapter.notifyDataSetChanged();
        activity.docAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
