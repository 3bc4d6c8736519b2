/*
 * Returns the whole response body for an unbind call and reports fixed codes instead of the
 * incoming ones: errorCode always passes 1014 and onError always passes 1015 with the server
 * message.
 */
package q.a.a.hoscard;

import modulebase.net.res.MBaseResult;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HosCardUnboundCallback extends BaseCallback<MBaseResult> {
    HosCardUnboundCallback(HosCardUnboundTask t,CallHandle handle,Object req,String tip) {
        super(handle,req,tip);
        task = t;
    }

   final HosCardUnboundTask task;

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return response.body();
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(1014);
        return 1014;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(1015, msg);
        return 1015;
    }
}
