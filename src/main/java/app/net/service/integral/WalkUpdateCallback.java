/*
 * Handles the reply to IntegralUpdateRequest's walk update and returns the body's string obj. All
 * errors are mapped to 1 and 2, which are also passed to the base class.
 */
package app.net.service.integral;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class WalkUpdateCallback extends BaseCallback<MBaseResultObject<String>> {
    final IntegralUpdateRequest owner;

    WalkUpdateCallback(IntegralUpdateRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    /**
     * errCode is discarded. For example, a code of 500 still reaches super as 1 and is returned as
     * 1.
     */
    @Override
    public int errorCode(int errCode) {
        super.errorCode(1);
        return 1;
    }

    @Override
    public int onError(int errCode, String descr) {
        super.onError(2, descr);
        return 2;
    }
}
