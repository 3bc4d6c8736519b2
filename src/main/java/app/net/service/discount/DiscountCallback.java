/*
 * Turns the reply to DiscountDetailsRequest into the body's single obj value. Every error is
 * mapped to the fixed codes 1 and 2, and those same codes are passed on to the base class.
 */
package app.net.service.discount;

import mmine.net.res.discount.DiscountRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

class DiscountCallback extends BaseCallback<MBaseResultObject<DiscountRes>> {
    final DiscountDetailsRequest owner;

    DiscountCallback(DiscountDetailsRequest owner, CallHandle handle, Object tag) {
        super(handle, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DiscountRes>> response) {
        // Reads body() without a null check. Retrofit's body() is null for an unsuccessful
        // response, so this expects a successful reply.
        return response.body().obj;
    }

    @Override
    public int errorCode(int errCode) {
        super.errorCode(1);
        return 1;
    }

    @Override
    public int onError(int errCode, String descr) {
        super.onError(2, descr);
        return 2;
    }
}
