/*
 * Parses a department's weekly schedule response for DeptWorkRequest and returns the body's single
 * obj as the result. Error handling stays with BaseCallback.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeptWorkCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {

    final DeptWorkRequest owner;

    DeptWorkCallback(DeptWorkRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {
        MBaseResultObject object = response.body();
        // A body without obj passes null on as the result.
        return object.obj;
    }
}
