/*
 * Receives the result of a check-out summary request and fills the owning activity's list, writing
 * its checkOutList, adapter and recyclerView fields directly. Both outcomes first dismiss the
 * loading indicator; a nonzero code or a transport error is shown as a toast.
 */
package mhos.ui.activity.hospitalized;

import app.nornetec.CheckOutRequest;
import app.queue2.records.adapter.CheckOutAdapter;
import app.util.ToastUtil;

import mhos.net.res.disease_his.CheckOutRes;

class CheckOutSummaryCallback implements CheckOutRequest.CheckOutListener {
    final CheckOutSummaryActivity activity;

    CheckOutSummaryCallback(CheckOutSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissLoading();
        CheckOutRes resultBo = (CheckOutRes) result;
        if (resultBo.code == 0) {
            activity.checkOutList = resultBo.dischargeSummaryList;
            // On a null or empty list, checkOutList is still overwritten, but the recycler view
            // keeps whatever adapter it already had.
            if (activity.checkOutList != null && activity.checkOutList.size() > 0) {
                activity.adapter = new CheckOutAdapter(activity.checkOutList, activity.getResources(), activity);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        } else {
            ToastUtil.showToast(resultBo.msg);
        }
    }

    @Override
    public void onError(String err) {
        activity.dismissLoading();
        ToastUtil.showToast(err);
    }
}
