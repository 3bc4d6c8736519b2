/*
 * Unwraps a help-details response for HelpDetailsLoader and reports success and failure to the
 * base callback under fixed codes.
 */
package app.info;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.other.HelpDetailsRes;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class HelpDetailsTask extends BaseCallback<MBaseResultObject<HelpDetailsRes>> {
    final HelpDetailsLoader owner;

    HelpDetailsTask(HelpDetailsLoader owner, CallHandle callHandle, Object taskTag, String mark) {
        super(callHandle, taskTag, mark);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HelpDetailsRes>> response) {
        // Hands on only the obj part of the wrapper.
        return response.body().obj;
    }

    @Override
    public int onSuccess(int SUCCESS) {
        super.onSuccess(800);
        return 800;
    }

    @Override
    public int onError(int ERROR, String msg) {
        super.onError(801, msg);
        return 801;
    }
}
