/*
 * Opens DrugGuideActivity for a tapped prescription row, passing the hospital id, the patient's
 * selected card number and that row's identification number. It reads all three from the
 * PrescriptionRecordActivity through its callback.
 */
package mhos.ui.activity.disease_history;

import app.queue2.records.adapter.PrescriptionRecordAdapter;

import app.util.IntentUtil;

class PrescriptionItemListener implements PrescriptionRecordAdapter.OnItemClickListener {
    final PrescriptionRecordCallback owner;

    PrescriptionItemListener(PrescriptionRecordCallback callback) {
        owner = callback;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the records list that the callback bound to this adapter.
        IntentUtil.startActivity(DrugGuideActivity.class,
                owner.activity.hosId + "",
                owner.activity.patient.getOptionKh(),
                owner.activity.records.get(position).identificationnumber);
    }
}
