/*
 * Turns the reply to the account cancellation call into a listener event. The CancelAccountTipsRes
 * payload becomes the result, and each outcome gets one fixed event code.
 */
package app.account.request;

import maccount.net.res.user.CancelAccountTipsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class CancelAccountCallback extends BaseCallback2<MBaseResultObject<CancelAccountTipsRes>> {
    final CancelAccountRequest owner;

    CancelAccountCallback(CancelAccountRequest task, CallHandle handle, Call<MBaseResultObject<CancelAccountTipsRes>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<CancelAccountTipsRes>> response) {
        return  response.body().obj;
    }

    /**
     * Always 5011 for a success (the account is cancelled).
     */
    @Override
    public int onSuccess(int error) {
        return 5011;
    }


    /**
     * Returns 5016 for every failure and ignores both the error code and the message. The reminder
     * callback, by contrast, checks errMsg.
     */
    @Override
    public int onError(int error, String errMsg) {
        return 5016;
    }
}
