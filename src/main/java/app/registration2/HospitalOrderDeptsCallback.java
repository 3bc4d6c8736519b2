/*
 * Unpacks the DeptRes list answering a HospitalOrderDeptsRequest and maps errors to fixed codes.
 * onError passes 309 and errorCode passes 303 to the base methods in place of the incoming code,
 * and each returns that same value.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.DeptRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalOrderDeptsCallback extends BaseCallback<MBaseResultObject<DeptRes>> {
    HospitalOrderDeptsCallback(HospitalOrderDeptsRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final HospitalOrderDeptsRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptRes>> response) {
        return response.body().list;
    }

    @Override
    public int onError(int code, String message) {
        super.onError(309,message);
        return 309;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(303);
        return 303;
    }

}
