/*
 * Unpacks the appointment submission reply to its string obj, and replaces every failure code and
 * every error code with its own fixed values.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ServeAppointApplyCallback extends BaseCallback<MBaseResultObject<String>> {

    final ServeAppointApplyCall owner;

    ServeAppointApplyCallback(ServeAppointApplyCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    // every failure is reported with the fixed code 89777
    @Override
    public int errorCode(int errtype) {
        // errtype is ignored here and in onError, so the listener sees the same two codes whatever
        // went wrong. Both differ from the 3001 to 3003 codes the other callbacks use.
        super.errorCode(89777);
        return 89777;
    }

    // every error is reported with the fixed code 99988
    @Override
    public int onError(int errtype, String errorStr) {
        super.onError(99988,errorStr);
        return 99988;
    }

}
