/*
 * On a dialog click, merges the home order into the chosen package by filling and executing the
 * activity's MergePackageListRequest. The result arrives in a HomeMergeCallback.
 */
package mroom.ui.activity.prescription;

import android.content.DialogInterface;

import mroom.net.req.drug_person.MergePackageListReq;
import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class HomeMergeClickListener implements DialogInterface.OnClickListener {
    final PrescriptionDetailsHomeActivity activity;
    final GetPackageListRes.PackageObj packageObj;

    /**
     * Instantiates a new Home merge click listener.
     *
     * @param activity   the activity
     * @param packageObj the package obj
     */
    HomeMergeClickListener(PrescriptionDetailsHomeActivity activity, GetPackageListRes.PackageObj packageObj) {
        this.activity = activity;
        this.packageObj = packageObj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is created lazily and stored in eventHelper, so every click after the first
        // reuses one request object and overwrites its fields.
        if (activity.eventHelper == null) {
            activity.eventHelper = new MergePackageListRequest(activity);
        }
        MergePackageListReq req = activity.eventHelper.getRequest();
        req.expid = packageObj.id;
        req.identificationNumberList = activity.orderInfo.admRowid;
        // In this flow the invoice number is always sent as an empty string.
        req.invoiceNo = "";
        // A new callback is attached on each click, so the response is tied to this click's
        // listener and activity.
        activity.eventHelper.setListener(new HomeMergeCallback(this));
        activity.showLoadingDialog();
        activity.eventHelper.execute();
    }
}
