/*
 * Handles the delivery-list reply by returning the list field of the body, while
 * ExpressDetailsCallback takes obj from the same response type. The base callback keeps its own
 * success and error codes.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressListCallback extends BaseCallback<MBaseResultObject<ExpressRes>> {
    final ExpressListTask owner;


    ExpressListCallback(ExpressListTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressRes>> response) {
        return response.body().list;
    }


}
