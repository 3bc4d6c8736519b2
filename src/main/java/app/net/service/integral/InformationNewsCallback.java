/*
 * Returns the body's obj from the reply to InformationNewsRequest and answers every error with 12
 * or 13.
 */
package app.net.service.integral;

import mmine.net.res.integral.InformationNews;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class InformationNewsCallback extends BaseCallback<MBaseResultObject<InformationNews>> {
    final InformationNewsRequest owner;

    InformationNewsCallback(InformationNewsRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<InformationNews>> response) {
        return response.body().obj;
    }

    /**
     * Neither override calls super, so the base class's error handling is skipped. The incoming
     * code and description are both dropped.
     */
    @Override
    public int errorCode(int errCode) {
        return 12;
    }

    @Override
    public int onError(int errCode, String descr) {
        return 13;
    }
}
