package app.nurse.adapter2;

import android.view.View;

import app.util.IntentUtil;
import modulebase.ui.activity.AppApplication;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

/**
 * Opens the "PdfActivity" with this person's consent PDF URL and the name of the service at the
 * captured row.
 */
class ConsentPdfClickListener implements View.OnClickListener {
    final PersonRes.PersonDetails details;
    final int position;
    final NurseOrderDetailAdapter parent;

    ConsentPdfClickListener(NurseOrderDetailAdapter NurseOrderDetailAdapter, PersonRes.PersonDetails personDetails, int i) {
        this.parent = NurseOrderDetailAdapter;
        this.details = personDetails;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The cast expects an OrganizationServiceObj2 at this position. A null service name
        // arrives as the text "null".
        IntentUtil.startActivity(AppApplication.getInstance().getActivityClass("PdfActivity"), details.informedConsentPdfUrl,  "" + ((GetNurseOrderListRes.OrganizationServiceObj2) parent.services.get(position)).serviceName);
    }
}
