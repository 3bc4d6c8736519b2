/*
 * Parses referral-record responses for ReferralRequest and returns the response list as the
 * result.
 */
package app.referral;

import app.net.callback.CallHandle;

import mhos.net.res.referral.ReferralRecord;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ReferralCallback extends BaseCallback<MBaseResultObject<ReferralRecord>> {

    final ReferralRequest owner;

    ReferralCallback(ReferralRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ReferralRecord>> response) {
        MBaseResultObject object = response.body();
        // Page data from the body is handed to the owning ReferralRequest through setPage before
        // the list, possibly null, is returned.
        owner.setPage(object.page);
        return object.list;
    }
}
