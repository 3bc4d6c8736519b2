/*
 * Handles the reply to uploading mixed-stream video info for ImVideoPresenter. It returns the
 * whole body rather than obj as the result. For both success and failure it logs, forwards to the
 * base class and returns the incoming code unchanged.
 */
package app.im.net;

import modulebase.net.res.MBaseResultObject;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

class ImPushCallback extends BaseCallback2<MBaseResultObject<Object>> {
    final ImVideoPresenter presenter;

    ImPushCallback(ImVideoPresenter presenter, CallHandle callHandle, Call call, Object req, String type) {
        super(callHandle, call, req, type);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<Object>> response) {
        return response.body();
    }

    @Override
    public int onSuccess(int code) {
        Logger.logWithTag("----------------------", "上传推送id成功");
        super.onSuccess(code);
        return code;
    }

    @Override
    public int onError(int code, String msg) {
        Logger.logWithTag("----------------------", "上传推送id失败");
        super.onError(code, msg);
        return code;
    }

}
