/*
 * Parses the list of departments open for booking for HospitalOrderDeptsRequest and returns the
 * body's list. Error codes are replaced with fixed ones.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.DeptRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalOrderDeptsCallback extends BaseCallback<MBaseResultObject<DeptRes>> {

    final HospitalOrderDeptsRequest owner;

    HospitalOrderDeptsCallback(HospitalOrderDeptsRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptRes>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }

    @Override
    public int onError(int error, String info) {
        // onError always reports 309 in place of the incoming code.
        error = 309;
        super.onError(error, info);
        return error;
    }

    @Override
    public int errorCode(int error) {
        // errorCode always reports 303. The passed code is overwritten before the base class sees
        // it.
        error = 303;
        super.errorCode(error);
        return error;
    }
}
