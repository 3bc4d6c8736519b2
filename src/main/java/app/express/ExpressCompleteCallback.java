/*
 * Handles the confirm-receipt reply: the whole MBaseResult body becomes the result, and success is
 * always reported as 800 whatever tag is given.
 */
package app.express;

import modulebase.net.res.MBaseResult;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ExpressCompleteCallback extends BaseCallback<MBaseResult> {
    final ExpressCompleteTask owner;


    ExpressCompleteCallback(ExpressCompleteTask t, CallHandle eventHandler, Object req, String tag) {
        super(eventHandler, req, tag);
        owner = t;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return response.body();
    }

    @Override
    public int onSuccess(int tag) {
        // There is no onError override, so failures go through the base callback unchanged.
        super.onSuccess(800);
        return 800;
    }


}
