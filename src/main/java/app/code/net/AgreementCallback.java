/*
 * Unpacks the agreement reply for AgreementPresenter and hands the base callback the SysNews in
 * the body's obj field. Whatever code arrives, success is reported to the base class and returned
 * as 901, and failure as 902 with the server message.
 */
package app.code.net;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.code.SysNews;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

/**
 * 获取协议
 */
class AgreementCallback extends BaseCallback<MBaseResultObject<SysNews>> {
    final AgreementPresenter presenter;

    AgreementCallback(AgreementPresenter presenter, CallHandle callHandle, Object req) {
        super(callHandle, req);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<SysNews>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        super.onSuccess(901);
        return 901;//成功
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(902, msg);
        return 902;//失败
    }

}
