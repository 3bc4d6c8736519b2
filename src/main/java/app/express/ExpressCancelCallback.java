/*
 * Handles the cancel-delivery reply by passing the whole response body on as the result, and
 * reports success as 90 and failure as 91 whatever tag arrives.
 */
package app.express;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressCancelCallback extends BaseCallback<MBaseResultObject> {
    final ExpressCancelTask owner;


    ExpressCancelCallback(ExpressCancelTask t, CallHandle eventHandler, Object req, String tag) {
        super(eventHandler, req, tag);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject> response) {
        return response.body();
    }

    @Override
    public int onSuccess(int tag) {
        // ExpressUpdateCallback reports the same 90 and 91, so these codes alone don't show which
        // of the two calls finished.
        super.onSuccess(90);
        return 90;
    }

    @Override
    public int onError(int tag, String msg) {
        super.onError(91, msg);
        return 91;
    }

}
