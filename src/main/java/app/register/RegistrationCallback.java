/*
 * Hands on the registration submit response body as the result for RegistrationRequest. The body
 * is a PayEaxmineRes, not an MBaseResultObject, and the flag given to BaseCallback is the request
 * tag.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.pay.PayEaxmineRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class RegistrationCallback extends BaseCallback<PayEaxmineRes> {

    final RegistrationRequest owner;

    RegistrationCallback(RegistrationRequest owner, CallHandle callHandle, Object reqObject,String flag) {
        super(callHandle, reqObject,flag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<PayEaxmineRes> response) {
       return response.body();
    }
}
