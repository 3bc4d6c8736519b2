/*
 * Handles taps on the member list by opening the health management plan screen for the tapped
 * member.
 */
package dranodor.ui.activity.nurse.health_question;

import app.util.IntentUtil;
import app.health.checkup.PatVipAdapter;

class MemberItemClickListener implements PatVipAdapter.ItemClickListener {
    final VipCenterActivity activity;

    MemberItemClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Concatenating with "" turns memberId into a String; position must be a valid patientList
        // index.
        IntentUtil.startActivity(HealthManagementPlanActivity.class, "" +
                activity.patientList.get(position).memberId);
    }
}
