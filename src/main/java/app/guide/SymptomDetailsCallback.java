/*
 * Unwraps symptom detail results for SymptomDetailsRequest into the body's list. Error reporting
 * is pinned to fixed codes, so listeners see 900 or 901 whatever the base class passes in.
 */
package app.guide;

import app.net.callback.CallHandle;

import mhos.net.res.guide.SymptomDetailsRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class SymptomDetailsCallback extends BaseCallback<MBaseResultObject<SymptomDetailsRes>> {

    final SymptomDetailsRequest owner;

    SymptomDetailsCallback(SymptomDetailsRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public int errorCode(int errorCode) {
        // Any incoming status code is replaced by 900, so a 500, for example, is reported and
        // returned as 900.
        super.errorCode(900);
        return 900;
    }

    @Override
    public int onError(int errorCode, String errorMsg) {
        // The message is kept, and the code is always 901.
        super.onError(901, errorMsg);
        return 901;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SymptomDetailsRes>> response) {
        return response.body().list;
    }
}
