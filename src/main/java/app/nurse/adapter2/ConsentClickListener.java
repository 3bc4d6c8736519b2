/*
 * Opens the activity registered as "PdfActivity" with the person's informed-consent PDF URL. The
 * title is the name of the service at the captured position.
 */
package app.nurse.adapter2;

import android.view.View;

import app.util.IntentUtil;
import modulebase.ui.activity.AppApplication;
import dranodor.net.res.nurse.PersonRes;
class ConsentClickListener implements View.OnClickListener {
    final PersonRes.PersonDetails details;
    /**
     * Index into parent.services. It is read when the click happens, not when the listener is
     * made, so it must still be in range then.
     */
    final int position;
    final NurseOrderDetailAdapter parent;

    ConsentClickListener(NurseOrderDetailAdapter nurseOrderDetailAdapter, PersonRes.PersonDetails userInfoBean, int position) {
        this.parent = nurseOrderDetailAdapter;
        this.details = userInfoBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Prefixing "" turns a null name into the text "null".
        IntentUtil.startActivity(AppApplication.getInstance().getActivityClass("PdfActivity"), details.informedConsentPdfUrl,  "" + parent.services.get(position).serviceName);
    }
}
