/*
 * Unpacks the IM user-config reply for ImConfigPresenter and returns the GetImConfigRes from obj.
 * Success and failure are logged and mapped to 4022 and 4024 whatever code arrives. The type
 * argument goes unchanged into BaseCallback2's fourth parameter.
 */
package app.im.net;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.im.GetImConfigRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

class ImConfigCallback extends BaseCallback2<MBaseResultObject<GetImConfigRes>> {
    final ImConfigPresenter presenter;

    ImConfigCallback(ImConfigPresenter presenter, CallHandle callHandle, Call call, Object req, String type) {
        super(callHandle, call, req, type);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<GetImConfigRes>> response) {
        MBaseResult resultRes = response.body();
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        Logger.logWithTag("----------------------", "获取imconfig成功");
        return 4022;
    }

    @Override
    public int onError(int code, String msg) {
        Logger.logWithTag("----------------------", "获取imconfig失败");
        return 4024;
    }

}
