/*
 * Reports the logout reply with fixed event codes. MBaseResult has no typed payload, so the whole
 * Response goes on as the result.
 */
package app.account.request;

import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class LogoutCallback extends BaseCallback2<MBaseResult> {
    final LogoutRequest owner;

    LogoutCallback(LogoutRequest task, CallHandle handle, Call<MBaseResult> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        // Calls the base implementation first and discards its return value, then returns the raw
        // Response.
        super.parseResponse(response);
        return response;
    }

    /**
     * 30012 for a success and 30013 for failures, whatever the error.
     */
    @Override
    public int onSuccess(int error) {
        return 30012;
    }


    @Override
    public int onError(int error, String errMsg) {
        return 30013;
    }
}
