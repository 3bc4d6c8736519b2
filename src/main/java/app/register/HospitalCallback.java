/*
 * Parses the hospital list response for HospitalRequest and returns the body's list. Incoming
 * error codes are swapped for codes specific to the hospital list.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.YyghYyxx;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalCallback extends BaseCallback<MBaseResultObject<YyghYyxx>> {

    final HospitalRequest owner;

    HospitalCallback(HospitalRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyxx>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }

    @Override
    public int errorCode(int error) {
        // errorCode always reports 2223 and discards the code passed in.
        error = 2223;
        super.errorCode(error);
        return error;
    }

    @Override
    public int onError(int error, String info) {
        // onError always reports 2224 and keeps only the info text.
        error = 2224;
        super.onError(error, info);
        return error;
    }
}
