/*
 * Handles the payment details reply for ProjectPayDetailsRequest. It only unwraps the envelope's
 * obj PayInfo and leaves the success and error codes to the base callback.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.paydata.PayInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PayInfoCallback extends BaseCallback<MBaseResultObject<PayInfo>> {

    final ProjectPayDetailsRequest owner;

    PayInfoCallback(ProjectPayDetailsRequest owner, CallHandle handle, Object request) {
        super(handle, request);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<PayInfo>> response) {
        return response.body().obj;
    }

}
