/*
 * Bridges clicks from a nested RequirementServiceAdapter to the outer RequirementAdapter's
 * listener. It replaces the inner index i with the outer row position captured at construction.
 * Patient clicks go to onRequirementSelected and service-detail clicks to
 * onRequirementDetailSelected.
 */
package app.nurse.adapter2;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetRequirementListRes;

class RequirementItemListener implements RequirementServiceAdapter.OnRequirementClickListener {
    final RequirementAdapter adapter;
    final int position;

    RequirementItemListener(RequirementAdapter requirementAdapter, int position) {
        this.adapter = requirementAdapter;
        this.position = position;
    }

    @Override
    public void onServiceDetailClick(int i, GetRequirementListRes.PatientInfos patientInfos, NurseServiceTypeRes.AllService.ServiceDetails serviceDetails) {
        // The listener is read on each click, so nothing happens while it is null.
        if (adapter.listener != null) {
            adapter.listener.onRequirementDetailSelected(position, patientInfos, serviceDetails);
        }
    }

    @Override
    public void onPatientClick(int i, GetRequirementListRes.PatientInfos patientInfos) {
        if (adapter.listener != null) {
            adapter.listener.onRequirementSelected(position, patientInfos);
        }
    }
}
