/*
 * Unpacks a RegistrationDataRes reply into its single obj field for its RegistrationSupplement
 * owner. It overrides neither onError nor errorCode, so error codes go through the base class as
 * they are.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class RegistrationDataCallback extends BaseCallback<MBaseResultObject<RegistrationDataRes>>{
    RegistrationDataCallback(RegistrationSupplement owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final RegistrationSupplement owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<RegistrationDataRes>> response) {
        return response.body().obj;
    }
}
