/*
 * Opens the informed-consent web page for a service when run. It builds a ConsultTabParam from the
 * consent info captured at construction, using the consent URL as the address and the service name
 * as the title. It then starts MBaseWebFlyActivity3 with the param and the service id as extras.
 * As a Runnable, the launch can be deferred by whoever holds it.
 */
package dranodor.ui.activity.nurse2;

import modulebase.ui.activity.MBaseWebFlyActivity3;

import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import dranodor.net.res.nurse2.SignValuationPRes;

class InformedConsentRunnable implements Runnable {
    final RequirementListActivity2 activity;
    final SignValuationPRes.SignValuationPObj consentInfo;

    InformedConsentRunnable(RequirementListActivity2 requirementListActivity2, SignValuationPRes.SignValuationPObj signValuationPObj) {
        this.activity = requirementListActivity2;
        this.consentInfo = signValuationPObj;
    }

    @Override
    public void run() {
        ConsultTabParam consultTabParam = new ConsultTabParam();
        // The consent info is read when run rather than when constructed, so any changes made to
        // its fields in between are seen.
        SignValuationPRes.SignValuationPObj signValuationPObj = this.consentInfo;
        consultTabParam.url = signValuationPObj.informedConsentUrl;
        consultTabParam.title = signValuationPObj.serviceName;
        consultTabParam.type = 1;
        IntentUtil.startActivityWithBundle(MBaseWebFlyActivity3.class, consultTabParam, signValuationPObj.serviceId);
    }
}
