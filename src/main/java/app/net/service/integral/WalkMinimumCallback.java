/*
 * Returns the body's string obj from the reply to WalkMinimumRequest and answers errors with the
 * fixed codes 10 and 11.
 */
package app.net.service.integral;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class WalkMinimumCallback extends BaseCallback<MBaseResultObject<String>> {
    final WalkMinimumRequest owner;

    WalkMinimumCallback(WalkMinimumRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    /**
     * Neither override calls super, so base error handling is bypassed. The passed-in code and
     * description are dropped.
     */
    @Override
    public int errorCode(int errCode) {
        return 10;
    }

    @Override
    public int onError(int errCode, String descr) {
        return 11;
    }
}
