/*
 * Opens the informed-consent page for a signed-valuation result. It builds a ConsultTabParam with
 * the consent URL as url, the service name as title and type 1, then starts MBaseWebFlyActivity3
 * with it and the service id.
 */
package dranodor.ui.activity.nurse2.team;

import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import modulebase.ui.activity.MBaseWebFlyActivity3;

import dranodor.net.res.nurse2.SignValuationPRes;

class InformedConsentRunnable implements Runnable{
    final TeamRequirementListActivity2 activity;
    final SignValuationPRes.SignValuationPObj obj;

    InformedConsentRunnable(TeamRequirementListActivity2 teamRequirementListActivity2, SignValuationPRes.SignValuationPObj signValuationPObj) {
        activity = teamRequirementListActivity2;
        obj = signValuationPObj;
    }

    @Override
    public void run() {
        ConsultTabParam param = new ConsultTabParam();
        param.url = obj.informedConsentUrl;
        param.title = obj.serviceName;
        param.type = 1;
        IntentUtil.startActivityWithBundle(MBaseWebFlyActivity3.class, param, obj.serviceId);
    }
}
