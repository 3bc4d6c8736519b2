/*
 * Unwraps a help-details reply for HelpDetailsPresenter and passes the body's obj to BaseCallback.
 * It replaces any success index with the fixed code 800, so listeners can tell this result apart
 * by that code.
 */
package app.help.request;

import dranodor.net.res.other.HelpDetailsRes;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

//获取 服务详情 或者 使用条款
class HelpDetailsCall extends BaseCallback<MBaseResultObject<HelpDetailsRes>> {

    final HelpDetailsPresenter presenter;
    HelpDetailsCall(HelpDetailsPresenter presenterIn, CallHandle callHandle, Object param, String method) {
        super(callHandle, param, method);
        this.presenter = presenterIn;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HelpDetailsRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int index) {
        super.onSuccess(800);
        return 800;
    }




}
