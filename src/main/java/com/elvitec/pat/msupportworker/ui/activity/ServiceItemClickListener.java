/*
 * When a service is tapped in the main screen's list, stamps it with the activity's companyId,
 * stores it in the shared saveOrderReq and opens SupportServiceDetailsActivity with that request.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import app.support.adapter.ServiceTypeAdapter;
import app.util.IntentUtil;

class ServiceItemClickListener implements ServiceTypeAdapter.ServiceTypeListener {
        final SupportWorkerMainActivity activity;

        ServiceItemClickListener(SupportWorkerMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onServiceDetailClick(int position, SupportServiceListRes.ServiceDetails details) {
            details.companyId = activity.companyId;
            // saveOrderReq is one object reused across taps, so it carries the last selected
            // service.
            activity.saveOrderReq.serviceDetails = details;
            IntentUtil.startActivityWithBundle(SupportServiceDetailsActivity.class, activity.saveOrderReq);
        }
    }
