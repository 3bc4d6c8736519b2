/*
 * Unwraps the price response for PriceLoader and returns fixed result codes.
 */
package app.info;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class PriceTask extends BaseCallback<MBaseResultObject<String[]>> {
    final PriceLoader owner;

    PriceTask(PriceLoader owner, CallHandle callHandle, Object taskTag) {
        super(callHandle, taskTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String[]>> response) {
        // The result is the string array held in the wrapper's obj field.
        return response.body().obj;
    }

    @Override
    public int onSuccess(int SUCCESS) {
        return 600;
    }

    @Override
    public int onError(int ERROR, String msg) {
        return 601;
    }
}
