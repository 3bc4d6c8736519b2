package app.nurse.adapter2;

import dranodor.net.res.nurse2.GetRequirementListRes;

/**
 * Relays patient-list events to the requirement service listener. It reports this service's row
 * position instead of the patient index.
 */
class ServiceItemListener implements PatientListAdapter.PatientActionListener {
    final RequirementServiceAdapter adapter;
    final int position;

    ServiceItemListener(RequirementServiceAdapter serviceAdapter, int position) {
        this.adapter = serviceAdapter;
        this.position = position;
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
            // The ServiceDetailsObj at this position sends its classificationDetailVo as the service
            // detail.
            adapter.listener.onServiceDetailClick(position, patientInfos, adapter.services.get(position).classificationDetailVo);
        }
    }
}
