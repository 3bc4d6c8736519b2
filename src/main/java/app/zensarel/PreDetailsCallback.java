/*
 * Returns the single obj from the prescription-detail response as the result. onError replaces the
 * incoming code with 701 before passing it on. onSuccess always returns 700. These are the same
 * codes PresListCallback and PharmacyListCallback use.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PreDetailsCallback extends BaseCallback<MBaseResultObject<RecipeOrderVO>> {
    final PreDetailsTask task;

    PreDetailsCallback(PreDetailsTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVO>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 701;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 700;
    }

}
