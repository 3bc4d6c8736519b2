/*
 * Handles the reply to an add-delivery call: it unwraps the obj payload of the response body and
 * reports success to the base callback under a fixed code.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressAddCallback extends BaseCallback<MBaseResultObject<ExpressRes>> {
    final ExpressAddTask owner;


    ExpressAddCallback(ExpressAddTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int tag) {
        // The incoming tag is ignored; 900 is always passed up and returned.
        super.onSuccess(900);
        return 900;
    }

}
