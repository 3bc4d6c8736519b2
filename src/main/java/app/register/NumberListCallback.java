/*
 * Retrofit callback for the number query that returns the body's list as the parsed result. It
 * reports every error as a fixed code, 900 from errorCode and 901 from onError, whatever code came
 * in, and passes that code on to BaseCallback.
 */
package app.register;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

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
    public Object parseResponse(Response<MBaseResultObject<WsResNum>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int code) {
        super.errorCode(900);
        return 900;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(901, msg);
        return 901;
    }

}
