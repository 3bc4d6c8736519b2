/*
 * Handles a tap on an abnormal-index row. It takes the examination details held by the owner's
 * activity and opens PhysicalSingleAbnormalActivity with them, the tapped position as a string,
 * and the activity's idcard and examinationId.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import app.util.IntentUtil;
import app.physical.AbnormalIndexAdapter;

class AbnormalItemClickListener implements AbnormalIndexAdapter.AbnormalItemListener {

	final PhysicalExaminationDetailsCallback owner;
	AbnormalItemClickListener(PhysicalExaminationDetailsCallback owner) {
    	this.owner = owner;
	}

	@Override
	public void onItemClick(int position) {
		PhysicalExaminationRes.PhysicalExaminationDetails physicalExaminationDetails = owner.activity.examinationResult.getObj();
		IntentUtil.startActivityWithBundle(PhysicalSingleAbnormalActivity.class, physicalExaminationDetails, "" + position, owner.activity.idcard, owner.activity.examinationId);
	}
}
