/*
 * Returns the obj field of the payment record reply for PayRecordRequest, which is a single object
 * rather than the list field the guide callbacks use. Errors keep BaseCallback's default handling.
 */
package app.hospitalized;

import app.net.callback.CallHandle;

import mhos.net.res.hospitalized.HospitalizedPayRecordRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PayRecordCallback extends BaseCallback<MBaseResultObject<HospitalizedPayRecordRes>> {

    final PayRecordRequest owner;

    PayRecordCallback(PayRecordRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HospitalizedPayRecordRes>> response) {
        return response.body().obj;
    }
}
