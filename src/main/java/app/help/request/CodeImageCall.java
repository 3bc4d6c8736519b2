/*
 * Handles the image captcha reply for CodeImagePresenter. parseResponse hands the body's obj to
 * BaseCallback. onSuccess ignores the index it is given and reports the fixed code 8002 both to
 * super and as its return value.
 */
package app.help.request;

import maccount.net.res.help.CodeImageRes;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

//图片验证码
class CodeImageCall extends BaseCallback<MBaseResultObject<CodeImageRes>> {

    final CodeImagePresenter presenter;
    CodeImageCall(CodeImagePresenter presenterIn, CallHandle callHandle, Object param, String method) {
        super(callHandle, param, method);
        this.presenter = presenterIn;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<CodeImageRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int index) {
        super.onSuccess(8002);
        return 8002;
    }

}
