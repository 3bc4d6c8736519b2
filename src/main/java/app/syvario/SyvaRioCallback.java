/*
 * Passes the PayRes body of SyvaRioTask's reply on unchanged and replaces any error code with
 * fixed values.
 */
package app.syvario;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import mroom.net.res.pay.PayRes;

import retrofit2.Response;

class SyvaRioCallback extends BaseCallback<PayRes> {
    final SyvaRioTask owner;
    SyvaRioCallback(SyvaRioTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<PayRes> response) {
        return response.body();
    }
    @Override
    public int errorCode(int code) {
        // Same fixed codes as CancelOrderCallback: 2328 here and 2327 from onError, each also
        // given to the superclass.
        super.errorCode(2328);
        return 2328;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(2327, msg);
        return 2327;
    }
}
