/*
 * Handles the route-detail reply by returning the body's obj payload as an ExpressDetailsRes, and
 * reports success as 1223 and failure as 1224 whatever the incoming tag.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressDetailsRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressRouteCallback extends BaseCallback<MBaseResultObject<ExpressDetailsRes>> {
    final ExpressRouteTask owner;


    ExpressRouteCallback(ExpressRouteTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressDetailsRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int tag) {
        super.onSuccess(1223);
        return 1223;
    }

    @Override
    public int onError(int tag, String msg) {
        // Shares these codes with ExpressRecordsCallback, so the code alone does not show which
        // request ended.
        super.onError(1224, msg);
        return 1224;
    }
}
