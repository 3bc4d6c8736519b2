/*
 * Handles the system parameter variant of AgreementQueryCall, returning the untyped obj from the
 * reply and mapping every failure to one code.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class SystemParamCallback extends BaseCallback<MBaseResultObject<Object>> {

    final AgreementQueryCall owner;

    SystemParamCallback(AgreementQueryCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<Object>> response) {
        // obj is typed Object, so whoever receives it must cast it to use it.
        return response.body().obj;
    }

    // every failure is reported with the fixed code 3002
    @Override
    public int errorCode(int errtype) {
        super.errorCode(3002);
        return 3002;
    }
}
