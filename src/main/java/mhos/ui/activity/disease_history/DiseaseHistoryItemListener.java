/*
 * Handles a tap on a disease-history row in two ways. It opens the details screen for that entry,
 * and it sends an inspection-detail request built from the entry and the activity's patient. All
 * the state it uses lives on the owning activity, which it reaches through the
 * DiseaseHistoryCallback.
 */
package mhos.ui.activity.disease_history;

import android.util.Log;

import app.check.InspectionDetailRequest;
import app.queue2.records.adapter.DiseaseHistoryAdapter;

import app.util.IntentUtil;

import app.util.log.JsonUtils;

import mhos.net.req.check.CheckCheckDetailReq;

class DiseaseHistoryItemListener implements DiseaseHistoryAdapter.OnItemClickListener {
    final DiseaseHistoryCallback owner;

    DiseaseHistoryItemListener(DiseaseHistoryCallback callback) {
        owner = callback;
    }

    @Override
    public void onItemClick(int position) {
        IntentUtil.startActivityWithBundle(DiseaseHistoryDetailsActivity.class,
                owner.activity.details.get(position));
        // The tapped entry is kept on the activity so later steps read the same object.
        owner.activity.selectedDetail = owner.activity.details.get(position);
        // The request is created on the first tap only. Later taps reuse it and overwrite each
        // field of its req before executing again.
        if (owner.activity.adapter == null) {
            owner.activity.adapter = new InspectionDetailRequest(owner.activity);
        }
        CheckCheckDetailReq req = owner.activity.adapter.req;
        req.loginUserId = owner.activity.appInstance.getPat().id;
        // The inspection number and adminid both take the entry's getAdminid value.
        req.inspectNo = owner.activity.selectedDetail.getAdminid();
        req.patName = owner.activity.patient.commpatName;
        req.patIdcard = owner.activity.patient.commpatIdcard;
        req.patMobile = owner.activity.patient.commpatMobile;
        req.visitingCardNumber = owner.activity.patient.id;
        req.adminid = owner.activity.selectedDetail.getAdminid();
        // The whole selected entry is serialised to JSON and sent as the result field.
        req.result = JsonUtils.toJson(owner.activity.selectedDetail);
        // setCaseDetailService is called after the fields are filled and before execute, in that
        // order.
        owner.activity.adapter.setCaseDetailService();
        Log.e("req ", JsonUtils.toJson(req));
        owner.activity.adapter.execute();
    }
}
