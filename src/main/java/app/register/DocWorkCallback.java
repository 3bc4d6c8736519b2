/*
 * Parses a doctor's schedule response for DocWorkRequest and returns the body's single obj as the
 * result. Error codes are left to BaseCallback.
 */
package app.register;

import app.net.callback.CallHandle;

import mhos.net.res.registered.YyghYyysVo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DocWorkCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {

    final DocWorkRequest owner;

    DocWorkCallback(DocWorkRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {
        MBaseResultObject object = response.body();
        // null passes through unchanged if obj is absent.
        return object.obj;
    }
}
