/*
 * Callback for the push-id upload. It returns the response body unchanged as the parsed result,
 * and it logs success or failure before handing the code on to the base callback.
 */
package app.push;

import modulebase.net.res.MBaseResult;

import app.net.callback.CallHandle;

import app.net.base.BaseCallCallback;
import app.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class PushIdCallback extends BaseCallCallback<MBaseResult> {

    final PushIdTask task;

    PushIdCallback(PushIdTask task, CallHandle callHandle, Call call, Object request, String tag) {
        super(callHandle, call, request, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return response.body();
    }

    @Override
    public int onSuccess(int successCode) {
        Logger.logWithTag("----------------------", "上传推送id成功");
        // Each handler returns the code it was given, unchanged, after the base class has
        // processed it.
        super.onSuccess(successCode);
        return successCode;
    }

    @Override
    public int onError(int code, String message) {
        Logger.logWithTag("----------------------", "上传推送id失败");
        super.onError(code, message);
        return code;
    }

}
