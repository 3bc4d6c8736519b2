/*
 * Returns the string payload of a SysCommentReq lookup and reports failures with the fixed codes
 * 6200 and 6301, passing each to the base class first.
 */
package app.consult;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class SysCommentCallback extends BaseCallback<MBaseResultObject<String>> {
    final SysCommentRequest owner;

    SysCommentCallback(SysCommentRequest owner,CallHandle handle, Object testData) {
        super(handle, testData);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        // Only obj is returned; the envelope's other fields are dropped.
        return response.body().obj;
    }

    @Override
    public int errorCode(int errorCode) {
        super.errorCode(6200);
        return 6200;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        super.onError(6301,erroMsg);
        return 6301;
    }
}
