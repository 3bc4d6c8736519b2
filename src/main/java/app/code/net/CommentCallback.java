/*
 * Unpacks a text lookup reply for CommentPresenter and passes on the string in the body's obj
 * field. Whatever code arrives, success is reported to the base class and returned as 6200, and
 * failure as 6301 with the message.
 */
package app.code.net;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

/**
 * 获取文本
 */
class CommentCallback extends BaseCallback<MBaseResultObject<String>> {
    final CommentPresenter presenter;

    CommentCallback(CommentPresenter presenter, CallHandle callHandle, Object req) {
        super(callHandle, req);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        super.onSuccess(6200);
        return 6200;//成功
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(6301, msg);
        return 6301;//失败
    }

}
