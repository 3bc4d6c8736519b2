/*
 * Handles SyvaRioReadyTask's reply, returning only the SyvaRioReadyRes in the body's obj field
 * rather than a list, and fixing the error codes.
 */
package app.syvario;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.pay.SyvaRioReadyRes;

import retrofit2.Response;

class SyvaRioReadyCallback extends BaseCallback<MBaseResultObject<SyvaRioReadyRes>> {
    final SyvaRioReadyTask owner;

    SyvaRioReadyCallback(SyvaRioReadyTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SyvaRioReadyRes>> response) {
        MBaseResultObject<SyvaRioReadyRes> body = response.body();

        return body.obj;
    }

    @Override
    public int errorCode(int code) {
        // The received code is dropped: 23 is reported to the superclass and returned, and onError
        // does the same with 24.
        super.errorCode(23);
        return 23;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(24, msg);
        return 24;
    }
}
