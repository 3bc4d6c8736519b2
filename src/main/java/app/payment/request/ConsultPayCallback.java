/*
 * Handles the consult payment reply by unwrapping the envelope's obj string and mapping the
 * outcome to 6321 or 6320. It also hands the request tag to the base callback.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ConsultPayCallback extends BaseCallback<MBaseResultObject<String>> {

    final ConsultPayRequest owner;

    ConsultPayCallback(ConsultPayRequest owner, CallHandle handle, Object request, String tag) {
        super(handle, request, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        // Returns 6321 for any incoming code and passes nothing to the base class, while onError
        // does pass 6320 to the base class.
        return 6321;
    }

    @Override
    public int onError(int code, String tag) {
        super.onError(6320, tag);
        return 6320;
    }

}
