/*
 * Returns the body's obj from the reply to IntegralNumRequest. No error method is overridden, so
 * errors go through BaseCallback unchanged. body() is read without a null check, so a reply with a
 * body is expected.
 */
package app.net.service.integral;

import mmine.net.res.integral.IntegralRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class IntegralNumCallback extends BaseCallback<MBaseResultObject<IntegralRes>> {
    final IntegralNumRequest owner;

    IntegralNumCallback(IntegralNumRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<IntegralRes>> response) {
        return response.body().obj;
    }
}
