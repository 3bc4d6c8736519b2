/*
 * Unpacks the WsResNum list answering a NumberRequest and substitutes fixed codes, 900 in
 * errorCode and 901 in onError. Unlike most callbacks here, it also receives the tag given to
 * sendRequest and passes it to the base constructor as the url argument.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.WsResNum;

import app.net.base.BaseCallback;

import retrofit2.Response;

class NumberCallback  extends BaseCallback<MBaseResultObject<WsResNum>> {
    NumberCallback(NumberRequest owner,CallHandle handle,Object request,String url) {
        super(handle,request,url);
        this.owner = owner;
    }
    final NumberRequest owner;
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
    public int onError(int code, String message) {
        super.onError(901,message);
        return 901;
    }
}
