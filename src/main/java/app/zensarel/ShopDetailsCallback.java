/*
 * Returns the single pharmacy-order object from the shop-detail response as the result. onError
 * forwards 704 to the base callback in place of the incoming code, and onSuccess always returns
 * 703, so this call's outcomes carry codes of their own.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderPharmacyVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ShopDetailsCallback extends BaseCallback<MBaseResultObject<RecipeOrderPharmacyVO>> {
    final ShopDetailsTask task;

    ShopDetailsCallback(ShopDetailsTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderPharmacyVO>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 704;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 703;
    }

}
