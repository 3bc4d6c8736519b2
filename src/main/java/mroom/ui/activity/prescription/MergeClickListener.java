/*
 * On a dialog click, merges the current invoice into the chosen package by filling and running the
 * activity's MergePackageListRequest. The result is handled by MergeCallback.
 */
package mroom.ui.activity.prescription;

import android.content.DialogInterface;

import mroom.net.req.drug_person.MergePackageListReq;
import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class MergeClickListener implements DialogInterface.OnClickListener {
    final PrescriptionDetailsActivity activity;
    final GetPackageListRes.PackageObj packageObj;

    /**
     * Instantiates a new Merge click listener.
     *
     * @param activity   the activity
     * @param packageObj the package obj
     */
    MergeClickListener(PrescriptionDetailsActivity activity, GetPackageListRes.PackageObj packageObj) {
        this.activity = activity;
        this.packageObj = packageObj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Created on the first click and kept in expressHelper, so later clicks reuse the same
        // request and overwrite its fields.
        if (activity.expressHelper == null) {
            activity.expressHelper = new MergePackageListRequest(activity);
        }
        MergePackageListReq req = activity.expressHelper.getRequest();
        req.expid = packageObj.id;
        req.identificationNumberList = activity.invoiceInfo.admRowid;
        // Unlike the home flow, the real invoice number is sent here together with admRowid.
        req.invoiceNo = activity.invoiceInfo.invNo;
        // Showing the dialog before execute keeps loading visible until MergeCallback dismisses it
        // in either branch.
        activity.expressHelper.setListener(new MergeCallback(this));
        activity.showLoadingDialog();
        activity.expressHelper.execute();
    }
}
