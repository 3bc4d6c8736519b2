/*
 * Handles the logistics-list reply by returning the list field of the response body. Success and
 * error codes are left to the base callback, since neither is overridden.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressDeliveryRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressDeliveryCallback extends BaseCallback<MBaseResultObject<ExpressDeliveryRes>> {
    final ExpressDeliveryTask owner;


    ExpressDeliveryCallback(ExpressDeliveryTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressDeliveryRes>> response) {
        return response.body().list;
    }


}
