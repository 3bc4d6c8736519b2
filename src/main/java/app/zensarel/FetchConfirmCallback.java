/*
 * Handles the reply to the order-completion call, and the whole response body is the result.
 * Errors reach the base callback as 708 regardless of the incoming code, and success always yields
 * 707.
 */
package app.zensarel;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResult;

import app.net.base.BaseCallback;

import retrofit2.Response;

class FetchConfirmCallback extends BaseCallback<MBaseResult> {
    final FetchConfirmTask task;

    FetchConfirmCallback(FetchConfirmTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return response.body();
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 708;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 707;
    }

}
