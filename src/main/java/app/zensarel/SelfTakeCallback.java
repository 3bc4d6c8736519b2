/*
 * Returns the single order object from the self-take response. The base callback receives 706 on
 * error whatever code arrived, and onSuccess always returns 705. These codes are separate from
 * those of the detail and list callbacks.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class SelfTakeCallback extends BaseCallback<MBaseResultObject<RecipeOrderVO>> {
    final SelfTakeTask task;

    SelfTakeCallback(SelfTakeTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVO>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 706;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 705;
    }

}
