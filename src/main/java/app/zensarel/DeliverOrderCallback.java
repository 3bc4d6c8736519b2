/*
 * Turns the reply to the order-delivery call into its single order object, the body's obj field.
 * It reports fixed result codes to the base callback instead of the codes it receives: onError
 * forwards 600 whatever code arrives, and onSuccess always returns 404.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeliverOrderCallback extends BaseCallback<MBaseResultObject<RecipeOrderVO>> {
    final DeliverOrderTask task;

    DeliverOrderCallback(DeliverOrderTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVO>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 600;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 404;
    }

}
