/*
 * Stores the team requirement for ChooseNurseServiceActivity2 when the response code is zero;
 * ServiceDetailsSelectListener later reads it to prefill order data. Other codes and errors toast
 * their message and leave the stored value unchanged. The loading indicator is dismissed first on
 * each path.
 */
package dranodor.ui.activity.nurse2;

import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import app.nurse.station.OrganizationShowTask;

class TeamRequirementCallback implements OrganizationShowTask.OrganizationShowListener {
    final ChooseNurseServiceActivity2 activity;

    TeamRequirementCallback(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        GetTeamRequirementListRes getTeamRequirementListRes = (GetTeamRequirementListRes) obj;
        if (getTeamRequirementListRes.code == 0) {
            // The obj is stored as it is, even when null.
            this.activity.teamRequirement = getTeamRequirementListRes.obj;
            return;
        }
        ToastUtil.showToast(getTeamRequirementListRes.msg);
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errMsg);
    }
}
