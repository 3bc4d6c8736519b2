/*
 * Handles the reply to the outpatient pre-settlement query that ProjectPayAccountRequest sends. It
 * unwraps the envelope's obj and reports the outcome to the base callback under the fixed codes
 * 900 and 901.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.paydata.ClinicPayPreSettlement;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * Description 门诊--预结算
 */
class ClinicPayPreSettlementCallback extends BaseCallback<MBaseResultObject<ClinicPayPreSettlement>> {

    /**
     * The task that enqueued this call; it is stored here but never read in this class.
     */
    final ProjectPayAccountRequest owner;

    ClinicPayPreSettlementCallback(ProjectPayAccountRequest owner, CallHandle handle, Object request) {
        super(handle, request);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ClinicPayPreSettlement>> response) {
        // The result handed on is the envelope's obj field, a ClinicPayPreSettlement.
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        // The incoming code is discarded, and 900 is both passed to the base class and returned.
        super.onSuccess(900);
        return 900;
    }

    @Override
    public int onError(int code, String tag) {
        super.onError(901, tag);
        return 901;
    }

}
