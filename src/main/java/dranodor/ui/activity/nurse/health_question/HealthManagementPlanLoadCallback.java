/*
 * Handles the management plan reply for HealthManagementPlanActivity: it dismisses loading on
 * every outcome and updates the activity's list and empty view.
 */
package dranodor.ui.activity.nurse.health_question;

import android.view.View;

import java.util.ArrayList;

import app.talneza.HealthManagementTask;
import app.util.ToastUtil;
import dranodor.net.res.health_control.GetManagementPlanRes;

class HealthManagementPlanLoadCallback implements HealthManagementTask.HealthManagementListener {
	
	final HealthManagementPlanActivity outerActivity;
	
	HealthManagementPlanLoadCallback(HealthManagementPlanActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onSuccess(Object o) {
		outerActivity.dismissLoading();
		GetManagementPlanRes result = (GetManagementPlanRes) o;
		// Only code 0 counts as success; any other code shows the reply's msg as a toast and
		// leaves the list and views as they were.
		if (result.code == 0) {
			ArrayList<GetManagementPlanRes.GetManagementPlanDetail> list = result.list;
			if (list != null && list.size() > 0) {
				outerActivity.recyclerView.setVisibility(View.VISIBLE);
				outerActivity.emptyView.setVisibility(View.GONE);
				outerActivity.planList.clear();
				outerActivity.planList.addAll(list);
				outerActivity.adapter.notifyDataSetChanged();
			} else {
				outerActivity.recyclerView.setVisibility(View.GONE);
				outerActivity.emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			ToastUtil.showToast(result.msg);
		}
	}
	
	@Override
	public void onError(String error) {
		outerActivity.dismissLoading();
		ToastUtil.showToast(error);
	}
}
