package app.register;

import app.net.callback.CallHandle;
import app.net.task.BaseCallback;

import mhos.net.res.registered.WsResNum;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class NumberListCallback extends BaseCallback<MBaseResultObject<WsResNum>>{
    final NumberRequest outer;

    NumberListCallback(NumberRequest numberRequest, CallHandle callHandle, Object request, String tag) {
        super(callHandle, request, tag);
        this.outer = numberRequest;
    }

    @Override
    public Object extractBody(Response<MBaseResultObject<WsResNum>> response) {
        return response.body().list;
    }

    @Override
    public int onNetworkError(int code) {
        super.onNetworkError(900);
        return 900;
    }

    @Override
    public int onServerError(int code, String msg) {
        super.onServerError(901, msg);
        return 901;
    }

}
