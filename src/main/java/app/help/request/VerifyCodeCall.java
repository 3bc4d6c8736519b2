/*
 * Handles the captcha check reply for VerifyCodePresenter, and parseResponse passes the body's obj
 * along. Success is always reported as code 8003 and any failure as 8004. The server's message is
 * kept but its error code is dropped, so listeners branch only on these two fixed codes.
 */
package app.help.request;

import maccount.net.res.help.VarifyCodeImageRes;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class VerifyCodeCall extends BaseCallback<MBaseResultObject<VarifyCodeImageRes>> {

    final VerifyCodePresenter presenter;
    VerifyCodeCall(VerifyCodePresenter presenterIn, CallHandle callHandle, Object param, String method) {
        super(callHandle, param, method);
        this.presenter = presenterIn;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<VarifyCodeImageRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int index) {
        super.onSuccess(8003);
        return 8003;
    }

    @Override
    public int onError(int code, String mag) {
        super.onError(8004, mag);
        return 8004;
    }
}
