/*
 * Reports the phone rebinding reply with fixed event codes. It returns the raw Response, because
 * MBaseResult carries no typed object.
 */
package app.account.request;

import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class PhoneBindingCallback extends BaseCallback2<MBaseResult> {
    final PhoneBindingRequest owner;

    /**
     * Unlike the other callbacks in this package, it uses the four-argument super constructor,
     * which takes a service string. PhoneBindingRequest passes its tag here.
     */
    PhoneBindingCallback(PhoneBindingRequest task, CallHandle callHandle, Call<MBaseResult> call, Object requestObj, String service) {
        super(callHandle, call, requestObj, service);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        // The base result is discarded, and only the Response object goes to the listener.
        super.parseResponse(response);
        return response;
    }

    /**
     * Fixed codes: 30101 for a success and 30112 for any failure.
     */
    @Override
    public int onSuccess(int error) {
        return 30101;
    }

    @Override
    public int onError(int error, String errMsg) {
        return 30112;
    }
}
