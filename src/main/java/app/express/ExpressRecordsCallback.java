/*
 * Handles the all-records reply by returning the list field of the response body, and reports
 * success as 1223 and failure as 1224 whatever tag arrives.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.express.ExpressRecordsRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressRecordsCallback extends BaseCallback<MBaseResultObject<ExpressRecordsRes>> {
    final ExpressRecordsTask owner;


    ExpressRecordsCallback(ExpressRecordsTask t, CallHandle eventHandler, Object req) {
        super(eventHandler, req);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ExpressRecordsRes>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int tag) {
        // ExpressRouteCallback reports the same 1223 and 1224, so a listener shared by both tasks
        // can't tell them apart by code.
        super.onSuccess(1223);
        return 1223;
    }

    @Override
    public int onError(int tag, String msg) {
        super.onError(1224, msg);
        return 1224;
    }
}
