/*
 * Starts the "PdfActivity" screen with the person's informedConsentPdfUrl, titled with the
 * serviceName found at the stored position.
 */
package app.nurse.adapter2;

import android.view.View;

import app.util.IntentUtil;
import modulebase.ui.activity.AppApplication;
import dranodor.net.res.nurse.PersonRes;
class ConsentPdfClickListener implements View.OnClickListener {
    final PersonRes.PersonDetails details;
    /**
     * Looked up in parent.services only on click; if that list has shrunk below this index by
     * then, the lookup throws.
     */
    final int position;
    final NurseOrderDetailAdapter parent;

    ConsentPdfClickListener(NurseOrderDetailAdapter NurseOrderDetailAdapter, PersonRes.PersonDetails personDetails, int position) {
        this.parent = NurseOrderDetailAdapter;
        this.details = personDetails;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null service name arrives as the text "null".
        IntentUtil.startActivity(AppApplication.getInstance().getActivityClass("PdfActivity"), details.informedConsentPdfUrl,  "" + parent.services.get(position).serviceName);
    }
}
