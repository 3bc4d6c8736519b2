/*
 * Handles the two row actions of the owners list. onCheck starts HealthcareActivity with the row
 * and a one-element type array chosen from the row's typeKey. onDisassociate sends the stop
 * request straight away, with no confirmation dialog, by reusing one GrantStopRequest on the
 * fragment. OwnersUnbindCallback then reports the result and posts MyRefreshBean on success.
 */
package app.authorize.list;

import android.text.TextUtils;

import com.elvitec.pat.mhealthcare.net.req.authorize.SubmitApplicationReq;
import com.elvitec.pat.mhealthcare.ui.activity.HealthcareActivity;

import modulebase.net.res.authorize.SearchAllDataRes;

import app.device.net.grant.GrantStopRequest;
import app.ui.authorize.adapter.PatientListAdapter;
import app.util.IntentUtil;

/**
 * PatientActionListener implementation for the owners tab. Handles two actions:
 * checking a row opens HealthcareActivity for blood-pressure or bracelet data,
 * and disassociate fires GrantStopRequest.
 */
class OwnersRowHandler implements PatientListAdapter.PatientActionListener {
    final OwnersLoadCallback callback;

    OwnersRowHandler(OwnersLoadCallback ownersLoadCallback) {
        callback = ownersLoadCallback;
    }

    @Override
    public void onCheck(SearchAllDataRes.AllDataRes res) {
        String type = res.typeKey;
        // TextUtils.equals accepts null, so a row with no typeKey, or with any key other than
        // these two, opens nothing.
        if (TextUtils.equals("BLOOD_PRESSURE", type)) {
            // BLOOD_PRESSURE passes {"1"} and BRACELET passes {"2"}, together with the row.
            String types[] = {"1"};
            IntentUtil.startActivityWithBundle(HealthcareActivity.class, res, types);
        } else if (TextUtils.equals("BRACELET", type)) {
            String types[] = {"2"};
            IntentUtil.startActivityWithBundle(HealthcareActivity.class, res, types);
        }
    }

    @Override
    public void onDisassociate(SearchAllDataRes.AllDataRes res) {
        if (null == callback.fragment.unbindRequest) {
            callback.fragment.unbindRequest = new GrantStopRequest(callback.fragment);
        }

        // Each call overwrites all four ids on the shared request, so no earlier row's values are
        // sent.
        SubmitApplicationReq request = callback.fragment.unbindRequest.getRequest();
        request.id = res.id;
        request.deviceTypeId = res.deviceTypeId;
        request.applyUserId = res.applyUserId;
        request.grantUserId = res.grantUserId;

        // This path calls cancelGrant before sending; the mine tab's confirm handler does not.
        callback.fragment.unbindRequest.cancelGrant();
        callback.fragment.unbindRequest.setListener(new OwnersUnbindCallback(OwnersRowHandler.this));
        // OwnersUnbindCallback dismisses this on success and error, and on code 0 the
        // MyRefreshBean it posts reloads each registered list page.
        callback.fragment.showLoading();
        callback.fragment.unbindRequest.execute();
    }
}
