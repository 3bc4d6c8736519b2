/*
 * Callback for version-check calls. It forwards the obj field of the reply to
 * UpdateManager.handleResult and returns the list field as the parsed result.
 */
package app;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.app.AppRes;

import app.net.callback.CallHandle;
import app.util.ToastUtil;

import app.net.base.BaseCallback;

import retrofit2.Response;

class UpdateCallback extends BaseCallback<MBaseResultObject<AppRes>> {

    final UpdateManager manager;

    UpdateCallback(UpdateManager manager, CallHandle handle, Object tag) {
        super(handle, tag);
        this.manager = manager;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<AppRes>> response) {
        MBaseResultObject<AppRes> body = response.body();
        manager.handleResult(body.obj);
        return body.list;
    }

    /**
     * Both failure hooks close the loading dialog that mode 2 opens. onError also shows a toast,
     * and each hook returns a fixed code whatever its input.
     */
    @Override
    public int errorCode(int code) {
        manager.dismissLoading();
        return 78714;
    }

    @Override
    public int onError(int code, String message) {
        manager.dismissLoading();
        ToastUtil.showToast("获取版本信息失败");
        return 34477;
    }
}
