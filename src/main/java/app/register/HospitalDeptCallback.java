/*
 * Parses the hospital department response for HospitalDeptRequest and returns the body's list as
 * the result. With no error overrides here, error codes go through BaseCallback unchanged.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.DeptRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HospitalDeptCallback extends BaseCallback<MBaseResultObject<DeptRes>> {

    final HospitalDeptRequest owner;

    HospitalDeptCallback(HospitalDeptRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptRes>> response) {
        MBaseResultObject object = response.body();
        return object.list;
    }

}
