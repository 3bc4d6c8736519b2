/*
 * Returns the list field of the reply to a DeptDocRequest, so the listener gets a collection of
 * YyghYyysVo entries rather than the single obj that the work-schedule callbacks hand back.
 */
package app.registration2;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.YyghYyysVo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class DeptDocCallback extends BaseCallback<MBaseResultObject<YyghYyysVo>> {
    DeptDocCallback(DeptDocRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final DeptDocRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<YyghYyysVo>> response) {

        return response.body().list;
    }
}
