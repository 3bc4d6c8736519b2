/*
 * Handles the package list fetched when the user asks to ship an invoice's drugs. On code 0 with
 * packages, it shows the page's merge popup, building it only once and making the page its
 * listener. With no packages, it opens the address picker for the stored invoice. Other codes and
 * errors show a toast, and the loading dialog is dismissed in every case.
 */
package app.prescription;

import android.view.Gravity;

import app.util.IntentUtil;
import app.util.ToastUtil;

import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.DrugPackageListRequest;
import app.ui.popup.PackageMergePopup;

class PackageListCallback implements DrugPackageListRequest.ResultListener {
    final PrescriptionFragment fragment;

    PackageListCallback(PrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        fragment.dismissLoading();
        GetPackageListRes res = (GetPackageListRes) obj;
        if (res.code == 0) {
            if (res.list != null && res.list.size() > 0) {
                if (fragment.packagePopup == null) {
                    fragment.packagePopup = new PackageMergePopup(fragment.activity);
                    fragment.packagePopup.setListener(fragment);
                }
                // The popup is kept on the page and reused, so each reply only swaps its package
                // list.
                fragment.packagePopup.setPackages(res.list);
                fragment.packagePopup.show(Gravity.BOTTOM);
            } else {
                // no existing package to merge with: go pick an address
                IntentUtil.startActivityWithBundle(AddrOptionActivity.class, fragment.invoice, "111");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissLoading();
        ToastUtil.showToast(error);
    }
}
