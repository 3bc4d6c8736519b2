/*
 * Binds the prescription-record response to PrescriptionRecordActivity. It stores the list and
 * adapter on the activity and wires row taps to PrescriptionItemListener. Any failure shows a
 * toast and leaves the list untouched.
 */
package mhos.ui.activity.disease_history;

import app.nornetec.PrescriptionRequest;
import app.queue2.records.adapter.PrescriptionRecordAdapter;

import app.util.ToastUtil;

import mhos.net.res.disease_his.PrescriptionRecordRes;

class PrescriptionRecordCallback implements PrescriptionRequest.PrescriptionListener {
    final PrescriptionRecordActivity activity;

    PrescriptionRecordCallback(PrescriptionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        PrescriptionRecordRes response = (PrescriptionRecordRes) obj;
        if (response.code == 0) {//查询 出处方单
            // The list is stored on the activity so the item listener can look up rows by
            // position.
            this.activity.records = response.patRecipeNoList;
            // A non-null but empty list still gets an adapter, so the list is simply empty with no
            // message. A null list shows the server message instead.
            if (this.activity.records != null) {
                this.activity.adapter = new PrescriptionRecordAdapter(this.activity.records, this.activity.getResources(), this.activity);
                this.activity.adapter.setOnItemClickListener(new PrescriptionItemListener(this));
                this.activity.recyclerView.setAdapter(this.activity.adapter);
            } else {
                ToastUtil.showToast(response.msg);
            }
        } else {
            ToastUtil.showToast(response.msg);
        }
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        // Unlike the disease-history and drug-guide screens, no empty view is shown here.
        ToastUtil.showToast(msg);
    }
}
