/*
 * Handles the package-list response for PrescriptionDetailsHomeActivity, just as the non-home
 * callback does. It reads the activity's sessionHelper popup and orderInfo. Loading is dismissed
 * first in both callbacks. Packages appear in a bottom popup. A null or empty list goes to
 * AddrOptionActivity with the order info. A nonzero code or an error is shown as a toast.
 */
package mroom.ui.activity.prescription;

import android.view.Gravity;

import app.util.IntentUtil;
import app.util.ToastUtil;

import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.DrugPackageListRequest;
import app.ui.popup.PackageMergePopup;

class HomeDetailsPackageCallback implements DrugPackageListRequest.ResultListener {
    final PrescriptionDetailsHomeActivity activity;

    /**
     * Instantiates a new Home details package callback.
     *
     * @param activity the activity
     */
    HomeDetailsPackageCallback(PrescriptionDetailsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.dismissLoading();
        GetPackageListRes goodsList = (GetPackageListRes) result;
        if (goodsList.code == 0) {
            if (goodsList.list != null && goodsList.list.size() > 0) {
                // The popup is created lazily and kept in sessionHelper, so repeated responses
                // refill the same popup instead of stacking new ones.
                if (activity.sessionHelper == null) {
                    activity.sessionHelper = new PackageMergePopup(activity.currentActivity);
                    activity.sessionHelper.setActivity(activity);
                }
                activity.sessionHelper.setPackages(goodsList.list);
                activity.sessionHelper.show(Gravity.BOTTOM);
            } else {
                IntentUtil.startActivityWithBundle(AddrOptionActivity.class,activity.orderInfo);
            }
        } else {
            ToastUtil.showToast(goodsList.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
