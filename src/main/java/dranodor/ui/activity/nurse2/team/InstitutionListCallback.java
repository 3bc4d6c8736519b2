/*
 * Receives the station list for TeamMainActivity2. After loading is hidden, a code-0 reply with at
 * least one station replaces activity.institutions and opens the station picker. A non-zero code
 * toasts its message, and a failed request toasts the error text.
 */
package dranodor.ui.activity.nurse2.team;

import java.util.ArrayList;

import dranodor.net.res.nurse2.GetInstitutionRes;

import app.nurse.station.PostStationListTask;
import app.util.ToastUtil;

/**
 * 回调：获取所有站点列表
 */
class InstitutionListCallback implements PostStationListTask.PostStationListListener {
    final TeamMainActivity2 activity;

    InstitutionListCallback(TeamMainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetInstitutionRes result = (GetInstitutionRes) obj;
        if (result.code == 0) {
            ArrayList<GetInstitutionRes.GetInstitutionObj> list = result.list;
            // A null or empty list keeps the old institutions and opens no picker.
            if (list != null && list.size() > 0) {
                activity.institutions.clear();
                activity.institutions.addAll(list);
                activity.showInstitutionPicker();
            }
        } else {
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onError(String content) {
        activity.hideLoading();
        ToastUtil.showToast(content);
    }
}
