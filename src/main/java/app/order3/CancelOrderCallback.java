/*
 * Handles the reply to CancelOrderTask's request, passing the whole Retrofit response on and
 * replacing any error code with fixed values.
 */
package app.order3;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResult;

import retrofit2.Response;

class CancelOrderCallback extends BaseCallback<MBaseResult> {
    final CancelOrderTask owner;
    CancelOrderCallback(CancelOrderTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        super.parseResponse(response);
        // The full Response, not its body, is returned once the superclass has seen it.
        return response;
    }

    @Override
    public int errorCode(int code) {
        // The incoming code is ignored: 2328 goes to the superclass and back to the caller, and
        // onError does the same with 2327.
        super.errorCode(2328);
        return 2328;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(2327, msg);
        return 2327;
    }
}
