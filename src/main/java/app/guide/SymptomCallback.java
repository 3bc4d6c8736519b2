/*
 * Turns the reply to SymptomRequest's query into the list field of its MBaseResultObject body.
 * Error handling is left to BaseCallback's defaults.
 */
package app.guide;

import app.net.callback.CallHandle;

import mhos.net.res.guide.SymptomRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class SymptomCallback extends BaseCallback<MBaseResultObject<SymptomRes>> {

    final SymptomRequest owner;

    SymptomCallback(SymptomRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SymptomRes>> response) {
        return response.body().list;
    }
}
