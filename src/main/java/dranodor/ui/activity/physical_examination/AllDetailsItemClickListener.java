/*
 * Handles a tap on an examination-content row. It takes the examination details held by the
 * owner's activity and opens PhysicalAllDetailsActivity with them, the tapped position as a
 * string, and the activity's idcard and examinationId.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import app.util.IntentUtil;
import app.physical.ExamContentAdapter;

class AllDetailsItemClickListener implements ExamContentAdapter.ExamContentListener {

	final PhysicalExaminationDetailsCallback owner;
	AllDetailsItemClickListener(PhysicalExaminationDetailsCallback owner) {
    	this.owner = owner;
	}

	@Override
	public void onItemClick(int position) {
		PhysicalExaminationRes.PhysicalExaminationDetails physicalExaminationDetails = owner.activity.examinationResult.getObj();
		IntentUtil.startActivityWithBundle(PhysicalAllDetailsActivity.class, physicalExaminationDetails, "" + position, owner.activity.idcard, owner.activity.examinationId);
	}
}
