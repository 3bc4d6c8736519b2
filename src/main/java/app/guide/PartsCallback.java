/*
 * Unwraps the parts reply for PartRequest. It passes the handle, tag and extra string up to
 * BaseCallback and returns only the list field of the response body.
 */
package app.guide;

import app.net.callback.CallHandle;

import mhos.net.res.guide.PartsRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PartsCallback extends BaseCallback<MBaseResultObject<PartsRes>> {

    final PartRequest owner;

    PartsCallback(PartRequest owner, CallHandle handle, Object tag, String t) {
        super(handle, tag, t);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<PartsRes>> response) {
        return response.body().list;
    }
}
