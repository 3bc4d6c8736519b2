/*
 * Handles the reply to a hospital department list request by passing the body's list field on as
 * the result, while success and error codes are left to BaseCallback2.
 */
package app.department;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.department.DeptRes;

import retrofit2.Call;
import retrofit2.Response;

class HospitalDeptCallback extends BaseCallback2<MBaseResultObject<DeptRes>> {

    final HospitalDeptLoader loader;

    HospitalDeptCallback(HospitalDeptLoader loader, CallHandle handle, Call c, Object request) {
        super(handle, c, request);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DeptRes>> response) {
        // body() is read straight away, so the result is taken from the list field of the parsed
        // MBaseResultObject.
        return response.body().list;
    }
}
