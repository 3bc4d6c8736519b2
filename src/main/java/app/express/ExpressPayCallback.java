/*
 * Handles the pay-delivery reply by returning the String held in the body's obj field. The task's
 * tag is handed to the base callback, which keeps its own codes.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressPayCallback extends BaseCallback<MBaseResultObject<String>> {
    final ExpressPayTask owner;


    ExpressPayCallback(ExpressPayTask t, CallHandle eventHandler, Object req, String tag) {
        super(eventHandler, req, tag);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }


}
