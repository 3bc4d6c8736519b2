/*
 * Receives the merge-package response started by HomeMergeClickListener and reaches the home
 * details activity through that listener's activity field. Loading is dismissed first. A zero code
 * reloads the activity.
 */
package mroom.ui.activity.prescription;

import app.util.ToastUtil;

import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class HomeMergeCallback implements MergePackageListRequest.ResultListener {
    final HomeMergeClickListener clickListener;

    /**
     * Instantiates a new Home merge callback.
     *
     * @param clickListener the click listener
     */
    HomeMergeCallback(HomeMergeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        clickListener.activity.dismissLoading();
        GetPackageListRes res = (GetPackageListRes) result;
        if (res.code == 0) {
            clickListener.activity.reload();
        }
        // The server message is toasted whether or not the merge succeeded.
        ToastUtil.showToast(res.msg);
    }

    @Override
    public void onError(String error) {
        clickListener.activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
