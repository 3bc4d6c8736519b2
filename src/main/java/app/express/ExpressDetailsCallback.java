/*
 * Handles the delivery-details reply: it returns the obj payload of the response body and reports
 * success under the fixed code 1000, ignoring the incoming tag.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressDetailsCallback extends BaseCallback<MBaseResultObject<ExpressRes>> {
    final ExpressDetailsTask owner;


    ExpressDetailsCallback(ExpressDetailsTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressRes>> response) {
        // Returns a single ExpressRes, whereas ExpressListCallback reads the list field of the
        // same response type.
        return response.body().obj;
    }

    @Override
    public int onSuccess(int tag) {
        super.onSuccess(1000);
        return 1000;
    }


}
