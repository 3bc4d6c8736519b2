/*
 * Handles the age-limit check reply for AgeLimitLoader. The response's obj is passed on as the
 * parsed result, and each outcome maps to a fixed event code: 7100 on success and 7101 on error.
 */
package app.drugs.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class AgeLimitCallback extends BaseCallback<MBaseResultObject<Object>> {

    final AgeLimitLoader loader;

    AgeLimitCallback(AgeLimitLoader loader, CallHandle handle, Object request, String seqNo) {
        super(handle, request, seqNo);
        this.loader = loader;
    }


    @Override
    public Object parseResponse(Response<MBaseResultObject<Object>> response) {
        return response.body().obj;
    }


    @Override
    public int onError(int code, String msg) {
        // The code that arrives is dropped, and the base class always receives 7101.
        super.onError(7101, msg);
        return 7101;
    }

    @Override
    public int onSuccess(int code) {
        return 7100;
    }

}
