/*
 * Acts as the positive button of the merge confirmation dialog. It fills the page's shared merge
 * request with the chosen package id and the stored invoice's admission id and invoice number,
 * then sends it. The page creates the request object once and reuses it, so each click overwrites
 * its fields.
 */
package app.prescription;

import android.content.DialogInterface;

import mroom.net.req.drug_person.MergePackageListReq;
import mroom.net.res.drug_person.GetPackageListRes;

import app.dordenix.MergePackageListRequest;

class MergeClickListener implements DialogInterface.OnClickListener {
    final PrescriptionFragment fragment;
    final GetPackageListRes.PackageObj pkg;

    MergeClickListener(PrescriptionFragment fragment, GetPackageListRes.PackageObj pkg) {
        this.fragment = fragment;
        this.pkg = pkg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.mergeRequest == null) {
            fragment.mergeRequest = new MergePackageListRequest(fragment);
        }
        MergePackageListReq req = fragment.mergeRequest.getRequest();
        req.expid = pkg.id;
        req.identificationNumberList = fragment.invoice.admRowid;
        req.invoiceNo = fragment.invoice.invNo;
        // A new DialogMergeCallback replaces any listener that mergePackage left on the same
        // shared request.
        fragment.mergeRequest.setListener(new DialogMergeCallback(this));
        fragment.showLoadingDialog();
        fragment.mergeRequest.execute();
    }
}
