/*
 * Opens ManagementPlanDetailActivity for a tapped plan, passing planList's entry at that position
 * to IntentUtil.startActivityWithBundle. The position must be a valid index into the activity's
 * current planList.
 */
package dranodor.ui.activity.nurse.health_question;

import app.health.checkup.ManagementPlanAdapter;
import app.util.IntentUtil;

class ManagementPlanItemClickListener implements ManagementPlanAdapter.ItemClickListener {
	
	final HealthManagementPlanActivity outerActivity;
	
	ManagementPlanItemClickListener(HealthManagementPlanActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onItemClick(int position) {
		Class<ManagementPlanDetailActivity> cls = ManagementPlanDetailActivity.class;
		IntentUtil.startActivityWithBundle(cls, outerActivity.planList.get(position));
	}
}
