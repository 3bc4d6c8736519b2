/*
 * Handles the reply to a removal request on the team requirement list. The loading indicator is
 * hidden and a message is toasted in every case. Only code 0 reloads the list and posts a new
 * OrderEvent on EventBus.
 */
package dranodor.ui.activity.nurse2.team;

import app.home.order.DemandDeletePresenter;
import app.ui.event.OrderEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;

import org.greenrobot.eventbus.EventBus;

class DiseaseSubmitCallback implements DemandDeletePresenter.DemandDeleteListener {
    final TeamRequirementListActivity2 activity;

    DiseaseSubmitCallback(TeamRequirementListActivity2 teamRequirementListActivity2) {
        this.activity = teamRequirementListActivity2;
    }

    @Override
    public void onSuccess(Object result) {
        activity.hideLoading();
        DiseaseRes deleteRes = (DiseaseRes) result;
        ToastUtil.showToast(deleteRes.getMsg());
        if (deleteRes.getCode() == 0){
            activity.loadOrganization();
            EventBus.getDefault().post(new OrderEvent());
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
