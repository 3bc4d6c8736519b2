/*
 * Unpacks the reply to a DeptWorkRequest into the result's single obj field, which has the same
 * YyghYyysVo type that DeptDocCallback receives as a list.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.YyghYyysVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeptWorkCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {
    DeptWorkCallback(DeptWorkRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final DeptWorkRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {
        return response.body().obj;
    }
}
