/*
 * Handles the asynchronous patient-update response: success yields the updated patient object from
 * the result wrapper, and both error paths report fixed codes.
 */
package app.patient.update;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

class PatUpdateCallback extends BaseCallback2<MBaseResultObject<UserPatDTO>> {
    PatUpdateCallback(CallHandle callHandle, Call<MBaseResultObject<UserPatDTO>> call, Object req, String tag) {
        super(callHandle, call, req, tag);
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<UserPatDTO>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int code) {
        // Returns 3010 whatever code arrives; the incoming code is ignored.
        return 3010;
    }

    @Override
    public int onError(int code, String msg) {
        // Likewise returns 3011 regardless of the code and message passed in.
        return 3011;
    }
}
