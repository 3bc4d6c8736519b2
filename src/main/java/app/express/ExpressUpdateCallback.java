/*
 * Handles the update-delivery reply by returning the whole response body, and reports success as
 * 90 and failure as 91 whatever tag the task passed.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressUpdateCallback extends BaseCallback<MBaseResultObject> {
    final ExpressUpdateTask owner;


    ExpressUpdateCallback(ExpressUpdateTask t, CallHandle eventHandler, Object req, String tag) {
        super(eventHandler, req, tag);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject> response) {
        return response.body();
    }

    @Override
    public int onSuccess(int tag) {
        // Same codes as ExpressCancelCallback, so the code alone cannot tell an update from a
        // cancel.
        super.onSuccess(90);
        return 90;
    }

    @Override
    public int onError(int tag, String msg) {
        super.onError(91, msg);
        return 91;
    }

}
