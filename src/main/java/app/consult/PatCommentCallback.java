/*
 * Returns the string payload of a comment submission reply and maps failures to 8021 and 8031.
 */
package app.consult;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class PatCommentCallback extends BaseCallback<MBaseResultObject<String>> {
    final PatCommentRequest owner;

    PatCommentCallback(PatCommentRequest owner,CallHandle handle, Object testData) {
        super(handle, testData);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int errorCode) {
        return 8021;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        // Unlike the other callbacks here, this one returns its code without calling the base
        // onError, so erroMsg is not passed on.
        return 8031;
    }
}
