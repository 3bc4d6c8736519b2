/*
 * Handles the reply to the merge that PrescriptionFragment.mergePackage sends. It dismisses the
 * loading dialog, reloads the list only when the response code is 0, and always toasts the server
 * message or the error text.
 */
package app.prescription;

import app.util.ToastUtil;

import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class MergeCallback implements MergePackageListRequest.ResultListener {
    final PrescriptionFragment fragment;

    MergeCallback(PrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        fragment.dismissLoading();
        GetPackageListRes res = (GetPackageListRes) obj;
        if (res.code == 0) {
            fragment.loadData();
        }
        ToastUtil.showToast(res.msg);
    }

    @Override
    public void onError(String error) {
        fragment.dismissLoading();
        ToastUtil.showToast(error);
    }
}
