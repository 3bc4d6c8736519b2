package app.nurse.adapter2;

import dranodor.net.res.nurse2.GetRequirementListRes;

/**
 * Relays patient-list events to the requirement service listener. It reports this service's row
 * position instead of the patient index.
 */
class ServiceItemListener implements PatientListAdapter.PatientActionListener {
    final RequirementServiceAdapter adapter;
    final int position;

    ServiceItemListener(RequirementServiceAdapter serviceAdapter, int i) {
        this.adapter = serviceAdapter;
        this.position = i;
    }

    @Override
    public void onPatientClick(int i, GetRequirementListRes.PatientInfos patientInfos) {
        if (adapter.listener != null) {
            adapter.listener.onPatientClick(position, patientInfos);
        }
    }

    @Override
    public void onPatientAction(int i, GetRequirementListRes.PatientInfos patientInfos) {
        if (adapter.listener != null) {
            // The cast expects a ServiceDetailsObj at this position. Its classificationDetailVo is
            // sent as the service detail.
            adapter.listener.onServiceDetailClick(position, patientInfos, ((GetRequirementListRes.ServiceDetailsObj) adapter.services.get(position)).classificationDetailVo);
        }
    }
}
