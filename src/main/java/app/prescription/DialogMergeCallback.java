/*
 * Handles the reply to a package merge confirmed in the dialog, and reaches the page through the
 * MergeClickListener that created it. Both outcomes dismiss the loading dialog and toast a
 * message; only response code 0 reloads the list.
 */
package app.prescription;

import app.util.ToastUtil;

import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class DialogMergeCallback implements MergePackageListRequest.ResultListener {
    final MergeClickListener listener;

    DialogMergeCallback(MergeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object obj) {
        listener.fragment.dismissLoading();
        GetPackageListRes res = (GetPackageListRes) obj;
        if (res.code == 0) {
            listener.fragment.loadData();
        }
        ToastUtil.showToast(res.msg);
    }

    @Override
    public void onError(String error) {
        listener.fragment.dismissLoading();
        ToastUtil.showToast(error);
    }
}
